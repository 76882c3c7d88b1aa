/*
 * Key drop-down on the main menu. It always shows the current key, and while not playing an arrow
 * opens two sub-buttons. The sub-buttons set `state`, which picks whether the selector or the
 * frequency-settings list is drawn and receives clicks. Both lists act on the shared `KeyHandler`.
 * Opening goes through `MainMenu.closeAllInterfaces`, so any other open drop-down closes first.
 */
package sytaRio;

import org.newdawn.slick.Color;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

public class MainKeyInterface
{
    final static int locY = 20;
    
    /**
     * Both lists wrap the same `KeyHandler`, so applying either one changes the key directly.
     */
    MenuList keySelector, keySettings;
    
    Image openButton, closeButton;
    Image middle, connector, subButton, mainLabel, currentSettingButton;
    
    CustomFont font;
    
    /**
     * `close` sets this back to `none`, so reopening shows neither sub-list.
     */
    InterfaceState state;
    
    boolean isOpen;
    
    MainMenu mainMenu;
    KeyHandler keyHandler;
    
    public MainKeyInterface(CustomFont initFont, MainMenu initMainMenu, KeyHandler initKeyHandler, SytaRio initMG)
    {
    	font = initFont;
    	mainMenu = initMainMenu;
    	keyHandler = initKeyHandler;
    	keySelector = new KeySelectorList(true, font, keyHandler, initMG);
    	keySettings = new KeySettingsList(true, font, keyHandler, initMG);
    	
    	try
    	{
        	openButton = new Image("res/menuArrowRight.png");
        	closeButton = new Image("res/menuArrowDown.png");
        	middle = new Image("res/middleMenu.png");
        	connector = new Image("res/connector0.png");
        	subButton = new Image("res/middleMenuButton.png");
        	mainLabel = new Image("res/mainLabel.png");
        	currentSettingButton = new Image("res/customSetting.png");
    	}
    	catch (SlickException e)
    	{
    		e.printStackTrace();
    	}
    	
    	state = InterfaceState.none;
    	
    	isOpen = false;
    }
    
    public void close()
    {
    	isOpen = false;
    	state = InterfaceState.none;
    }
    
    public void draw(boolean isPlaying)
    {
    	// The key name is drawn even during playback; only the controls are hidden.
    	font.draw(88, 30, keyHandler.keyToString(), "BOLD", Color.black);
        mainLabel.draw(20, 20);
    	
        if(!isPlaying)
        {
            if(isOpen)
            {
            	connector.draw();
            	middle.draw();
            	openButton.draw(200, 25);
            	font.draw(265, 28, "Select Key", "BOLD", Color.black);
            	subButton.draw(250, 25);
            	font.draw(275, 78, "Settings", "BOLD", Color.black);
            	subButton.draw(250, 75);
            	
            	if(state != InterfaceState.none)
            	{          
            		if(state == InterfaceState.select)
            		{
                		keySelector.draw();
            		}
            		else // settings
            		{
            			keySettings.draw();
            			// In settings mode the current frequency is also shown as a button label
            			// below the sub-buttons.
            			font.draw(275, 128, keyHandler.getCurrentFrequency(), "BOLD", Color.black);
            			currentSettingButton.draw(250, 125);
            		}
            	}
            }
            else
            {
            	closeButton.draw(200, 25);
            }
        }
    }
    
    public void pollMouseInput(int mouseX, int mouseY)
    {
    	if(isOpen)
    	{
        	// The active list sees the click before the sub-button tests. A click that switches
        	// `state` is therefore not passed to the newly chosen list.
        	if(state == InterfaceState.select)
            	keySelector.pollMouseInput(mouseX, mouseY);
        	else if (state == InterfaceState.settings)
        		keySettings.pollMouseInput(mouseX, mouseY);
        		
           	if(mouseX > 250 && mouseX < 350 && mouseY > 25 && mouseY < 55)
           	{
           		state = InterfaceState.select;
           	}
        	else if(mouseX > 250 && mouseX < 350 && mouseY > 75 && mouseY < 105)
        	{
        		state = InterfaceState.settings;
        	}
        		
    	}
    	
        // Open button
        if(mouseX>205 && mouseX<225 && mouseY>28 && mouseY<50)
        {
        	// When open, `closeAllInterfaces` also closes this one, so the arrow toggles. When
        	// closed, the others are closed before `isOpen` is set; the reverse order would close
        	// this one again at once.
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
