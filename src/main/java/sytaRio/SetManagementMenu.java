/*
 * Set management screen: lists set names from the database, draws its buttons and turns clicks
 * into menu switches or deleting the selected set. Names are reloaded from the database on every
 * draw, so edits made in other menus show up here. Deletion removes the set at the list position,
 * moves the cursor back, refreshes the main menu's list and then shrinks this list's length.
 */
package sytaRio;

import org.newdawn.slick.Color;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

public class SetManagementMenu extends ManagementMenu
{

  boolean isAcceptingEntry;
  String setName;

  Image backButton;
  Image removeButton;
  Image addNote;
  Image addSet;

  public SetManagementMenu(SytaRio initMG, Database initDB, CustomFont initFont)
  {
    super(initMG, initDB, initFont);
    listTitle = "Sets";
    listItem = "Set";
    listOutput = db.getSetNames();
    isAcceptingEntry = false;
    try
    {
      addNote = new Image("res/addNote.png");
      addSet = new Image("res/addSet.png");
      backButton = new Image("res/backButton.png");
      removeButton = new Image("res/singleMiddleTextButton.png");
    } catch (SlickException e)
    {
      e.printStackTrace();
    }
    // Sized to the current number of sets, with at most setLinesMax lines shown at once.
    list = new ListDisplay(db.getNumberOfSets(), setLinesMax);
  }

  public void draw()
  {
    super.draw();
    listOutput = db.getSetNames();
    font.draw(285, 208, "Delete Set", "BOLD", Color.black);
    removeButton.draw();
    addNote.draw();
    backButton.draw();
    addSet.draw();
  }

  public void increaseSetList()
  {
    list.incrementListLength();
  }

  public void decreaseSetList()
  {
    list.decrementListLength();
  }

  public void removeItem()
  {
    db.removeSet(list.getListPosition());
    list.decrement();
    mg.updateMainSetList();
  }

  public void pollMouseInput(int mouseX, int mouseY)
  {
    super.pollMouseInput(mouseX, mouseY);
    // Hit boxes use window pixels with y counted from the top, since SytaRio flips the mouse y
    // before passing it. The inherited handler runs first for every click.
    if (mouseX > 468 && mouseX < 506 && mouseY > 340 && mouseY < 380)
      mg.setMenuState(MenuState.AddInst);
    else if (mouseX > 525 && mouseX < 560 && mouseY > 340 && mouseY < 380)
      mg.setMenuState(MenuState.AddSet);
    else if (mouseX > 580 && mouseX < 620 && mouseY > 340 && mouseY < 380)
      mg.setMenuState(MenuState.Main);
    else if (mouseX > 280 && mouseX < 360 && mouseY > 200 && mouseY < 240)
    {
      removeItem();
      // removeItem leaves the list length unchanged, so the click handler shrinks it here.
      list.decrementListLength();
    }
  }

}
