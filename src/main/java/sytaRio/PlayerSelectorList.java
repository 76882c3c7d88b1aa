/*
 * Menu list, with a "Load" apply button, that switches every instrument to the player type picked
 * from its entries. Applying reads the selected index, maps that entry's text to a PlayerType and
 * passes it to SytaRio.setNewPlayer. It then refreshes the shown current item from the type
 * SytaRio now holds.
 */
package sytaRio;

public class PlayerSelectorList extends MenuList
{
  static final String applyText = "Load";
  Database db;
  SytaRio mg;
  String[] list;
  public PlayerSelectorList(boolean isRight, CustomFont initFont, String initTitle, String[] initList,
      SytaRio initMG, Database initDB)
  {
    super(isRight, initFont, initTitle, initList, applyText, initMG);
    list = initList;

    db = initDB;
    mg = initMG;
    setCurrentItemName();
  }

  public void apply()
  {
    super.apply();
    int newPlayer = listHandler.getListPosition();
    mg.setNewPlayer(stringToPlayerType(list[newPlayer]));
    setCurrentItemName();
  }

  /**
   * Only the exact text "Standard" gives the standard type; any other entry maps to markov.
   */
  public static PlayerType stringToPlayerType(String input)
  {
    if (input.equals("Standard"))
      return PlayerType.standard;
    else
      return PlayerType.markov;
  }

  public void setCurrentItemName()
  {
    currentItemName = mg.getPlayerType().toString();
  }
}
