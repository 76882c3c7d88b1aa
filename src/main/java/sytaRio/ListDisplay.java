package sytaRio;

import org.newdawn.slick.TrueTypeFont;

/*
 * The class will be responsible for displaying lists.
 * It makes calculations based on how many options can be shown, how long the list is
 * and which position it's at.
 */

public class ListDisplay
{
	TrueTypeFont font;
	int displayPosition; 	// position of the highlighted option displayed on screen
	int listPosition;		// position of iteration through list
	int listLength;
	int displayLength;
	public ListDisplay(int initListLength, int initDisplayLength)
	{
		displayPosition = 0;
		listPosition = 0;
		listLength = initListLength;
		displayLength = initDisplayLength;
	}
	
	/**
	 * Both positions advance until the highlight reaches the last visible row. After that only
	 * listPosition moves, which scrolls the view. With 9 rows shown, going from row 8 to row 9
	 * makes the top row 1.
	 */
	public void increment()
	{
		if(listPosition < listLength-1)
			listPosition++;
		
		if(displayPosition < displayLength-1)
			displayPosition++;
	}
	
	public void decrement()
	{
		if (listPosition > 0)
			listPosition--;
		
		if(displayPosition > 0)
			displayPosition--;
	}
	
	/*
	 * This is to be used when adding items to the list such that
	 * the internal list length knows that.
	 */
	public void incrementListLength()
	{
		listLength++;
	}
	
	/*
	 * This is to be used when removing items to the list such that
	 * the internal list length knows that.
	 */
	public void decrementListLength()
	{
		// If the last row was removed, the selection moves up one so it stays inside the list.
		listLength--;
		if(listPosition>=listLength)
		{
			listPosition--;
			displayPosition--;
		}
	}
	
	/**
	 * The top visible row, for example listPosition 5 at displayPosition 2 gives 3.
	 */
	public int getDisplayTopPosition()
	{
		return listPosition - displayPosition;
	}
	
	public int getDisplayPosition()
	{
		return displayPosition;
	}
	
	public int getListPosition()
	{
		return listPosition;
	}
	
	/**
	 * Both positions shift by the same amount, so the top row stays put. With top 3 and
	 * displayPosition 2, selecting 5 gives listPosition 8.
	 */
	public void selectDisplayPosition(int position)
	{
		int decalage = position - displayPosition;
		displayPosition += decalage;
		listPosition += decalage;
	}
	
	public boolean isSurpassingTop()
	{
		if(getDisplayTopPosition()>0)
			return true;
		return false;
	}
	
	public boolean isSurpassingBottom()
	{
		// True when rows remain below the window, for example top 0, 9 shown and 12 items.
		if((getDisplayTopPosition()+displayLength)<listLength)
			return true;
		return false;
	}
	
	public boolean isAtEnd()
	{
		if(listLength-1 == listPosition)
			return true;
		return false;
	}
	
	public boolean isAtBeginning()
	{
		if(listPosition == 0)
			return true;
		return false;
	}
	
	public int getListSize()
	{
		return listLength;
	}
	
}
