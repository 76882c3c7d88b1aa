/*
 * Checks ListDisplay, which keeps a selection in a list of the first argument's length, shown
 * through a window with the second argument's number of rows. It tracks the list position, the row
 * on screen and the index of the top visible row, and it checks TempInstList's adding and removing
 * by position.
 */
package sytaRio;

import static org.junit.Assert.*;

import org.junit.Test;

public class ListDisplayTest
{
  @Test
  public void movingPastTheLastVisibleRowScrollsTheView()
  {
    ListDisplay list = new ListDisplay(12, 9);
    for (int i = 0; i < 9; i++)
      list.increment();
    assertEquals(9, list.getListPosition());
    assertEquals(8, list.getDisplayPosition());
    // The ninth step passes the last visible row (8), so the view scrolls: the top moves to 1 and
    // the row stays at 8.
    assertEquals(1, list.getDisplayTopPosition());
    // Both flags hold because row 0 is hidden above and items 10 and 11 are hidden below.
    assertTrue(list.isSurpassingTop() && list.isSurpassingBottom());

    for (int i = 0; i < 5; i++)
      list.increment();
    assertTrue(list.isAtEnd());
    // Five more steps stop at the last index, 11, without wrapping.
    assertEquals(11, list.getListPosition());
    assertFalse(list.isSurpassingBottom());

    list.selectDisplayPosition(2);
    // List position is top plus row: 3 + 2 = 5.
    assertEquals(5, list.getListPosition());
    assertEquals(3, list.getDisplayTopPosition());
  }

  @Test
  public void removingTheSelectedLastRowMovesTheSelectionUp()
  {
    ListDisplay list = new ListDisplay(3, 9);
    list.selectDisplayPosition(2);
    list.decrementListLength();
    // Removing the last item while it is selected moves the selection from 2 to the new last
    // index, 1.
    assertEquals(1, list.getListPosition());
    assertTrue(list.isAtEnd());

    list.incrementListLength();
    assertFalse(list.isAtEnd());
  }

  @Test
  public void tempInstListAddsAndRemovesByPosition()
  {
    TempInstList picked = new TempInstList();
    assertTrue(picked.isEmpy());
    assertEquals(0, picked.getNameList().length);
    picked.add(new InstEntry(0, "a/", "A"));
    picked.add(new InstEntry(1, "b/", "B"));
    picked.add(new InstEntry(2, "c/", "C"));
    picked.remove(1);
    assertArrayEquals(new String[] { "A", "C" }, picked.getNameList());
    picked.remove(0);
    picked.remove(0);
    assertTrue(picked.isEmpy());
    // An emptied list gives null from getList, while getNameList gives an empty array.
    assertNull(picked.getList());
  }
}
