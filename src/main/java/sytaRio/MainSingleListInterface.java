/*
 * Collapsible drop-down around one `MenuList`, placed on the main menu at a vertical offset. Its
 * label always shows the list's current item. While not playing, an arrow opens the list, and
 * clicks reach the list only while it is open. Opening first calls `MainMenu.closeAllInterfaces`,
 * so only one drop-down is open.
 */
package sytaRio;

import org.newdawn.slick.Color;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

public class MainSingleListInterface
{
	MenuList itemSelector;
	
    Image openButton, closeButton;
    Image mainLabel;
	
    CustomFont font;
    
    boolean isOpen;
    
    int verticalOffset;
    int horizontalOffset;
    
    MainMenu mainMenu;
    
	public MainSingleListInterface(CustomFont initFont, MenuList initItemSelector, int initVerticalOffset, 
			MainMenu initMainMenu, boolean isRight)
	{
		font = initFont;
		itemSelector = initItemSelector;
		verticalOffset = initVerticalOffset;
		mainMenu = initMainMenu;
		// `isRight` picks `MenuList.rightXOffset` or `MenuList.leftXOffset`.
		if(isRight)
			horizontalOffset = MenuList.rightXOffset;
		else
			horizontalOffset = MenuList.leftXOffset;
			
		try
		{
        	openButton = new Image("res/menuArrowRight.png");
        	closeButton = new Image("res/menuArrowDown.png");
        	mainLabel = new Image("res/mainLabel.png");
		}
		catch (SlickException e)
		{
			e.printStackTrace();
		}
		
    	isOpen = false;
	}
	
	public void updateList(MenuList initItemSelector)
	{
		// The new list takes over drawing and clicks from the next frame on.
		itemSelector = initItemSelector;
	}
	
	public void close()
	{
		isOpen = false;
	}
	
	public void draw(boolean isPlaying)
	{
		
        // Label parts shift by `verticalOffset`. With an offset of 140, the text is at y 150, the
        // label image at 140 and the arrow at 145.
        font.draw(35, 10+verticalOffset, itemSelector.getCurrentItemName(), "BOLD", Color.black);
        mainLabel.draw(20, verticalOffset);
		
		if(!isPlaying)
        {
            if(isOpen)
            {
            	openButton.draw(200, 5+verticalOffset);
        		itemSelector.draw();
            }
            else
            {
            	closeButton.draw(200, 5+verticalOffset);
            }
        }
	}
	
	public void pollMouseInput(int mouseX, int mouseY)
	{
    	if(isOpen)
    	{
			itemSelector.pollMouseInput(mouseX, mouseY);
    	}
    	
        // Open button
        if(mouseX>205 && mouseX<230 && mouseY>8+verticalOffset && mouseY<30+verticalOffset)
        {
        	// If already open, `closeAllInterfaces` closes this one as well; otherwise the others
        	// are closed before it opens.
        	if(isOpen)
        		mainMenu.closeAllInterfaces();
        	else
        	{
        		mainMenu.closeAllInterfaces();
        		isOpen = true;
        	}
        }
	}
}
