/*
 * Player types, each shown by its label, such as the player menu's current item.
 */
package sytaRio;

public enum PlayerType
{
  standard("Standard"), markov("Markov");
  private final String name;

  private PlayerType(String initName)
  {
    name = initName;
  }

  public String toString()
  {
    return name;
  }
}
