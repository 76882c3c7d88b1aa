/*
 * Tempo drop-down on the main menu, built like the key drop-down but drawn 60 pixels lower. It
 * shows the tempo string from the game through `MainMenu`. While open, its two sub-buttons switch
 * `state` between the selector and the frequency-settings list for the shared `TempoHandler`.
 * Opening goes through `closeAllInterfaces`, so at most one drop-down is open. Its sub-buttons
 * share screen space with the key drop-down's, and that is why only one may be open.
 */
package sytaRio;

import org.newdawn.slick.Color;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

public class MainTempoInterface
{
    final static int locY = 20;
    
    /**
     * Both lists act on the same `TempoHandler` that the game uses.
     */
    MenuList tempoSelector, tempoSettings;
    
    Image openButton, closeButton;
    Image middle, connector, subButton, mainLabel, currentSettingButton;
    
    CustomFont font;
    
    InterfaceState state;
    
    boolean isOpen;
    
    MainMenu mainMenu;
    TempoHandler tempoHandler;
    
    public MainTempoInterface(CustomFont initFont, MainMenu initMainMenu, TempoHandler initTempoHandler, SytaRio initMG)
    {
    	font = initFont;
    	mainMenu = initMainMenu;
    	tempoHandler = initTempoHandler;
    	tempoSelector = new TempoSelectorList(true, font, tempoHandler, initMG);
    	tempoSettings = new TempoSettingsList(true, font, tempoHandler, initMG);
    	try
    	{
        	openButton = new Image("res/menuArrowRight.png");
        	closeButton = new Image("res/menuArrowDown.png");
        	middle = new Image("res/middleMenu.png");
        	// A different connector image from the key drop-down, drawn from this lower arrow to
        	// the shared panel.
        	connector = new Image("res/connector1.png");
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
    	// The tempo text comes from `MainMenu.getTempo`, which asks the game, not from
    	// `tempoHandler` directly.
    	font.draw(70, 90, mainMenu.getTempo(), "BOLD", Color.black);
        mainLabel.draw(20, 80);
    	
        if(!isPlaying)
        {
            if(isOpen)
            {
            	connector.draw();
            	middle.draw();
            	openButton.draw(200, 85);
            	font.draw(255, 28, "Select Tempo", "BOLD", Color.black);
            	subButton.draw(250, 25);
            	font.draw(275, 78, "Settings", "BOLD", Color.black);
            	subButton.draw(250, 75);
            	
            	if(state != InterfaceState.none)
            	{          
            		if(state == InterfaceState.select)
            		{
                		tempoSelector.draw();
            		}
            		else // settings
            		{
            			tempoSettings.draw();
            			// In settings mode the current tempo frequency is shown as a button label.
            			font.draw(275, 128, tempoHandler.getCurrentFrequency(), "BOLD", Color.black);
            			currentSettingButton.draw(250, 125);
            		}
            	}
            }
            else
            {
            	closeButton.draw(200, 85);
            }
        }
    }
    
    public void pollMouseInput(int mouseX, int mouseY)
    {
    	if(isOpen)
    	{
        	// The active list gets the click before the sub-button tests, so a click that switches
        	// panels is not passed to the list it opens.
        	if(state == InterfaceState.select)
            	tempoSelector.pollMouseInput(mouseX, mouseY);
        	else if (state == InterfaceState.settings)
        		tempoSettings.pollMouseInput(mouseX, mouseY);
        		
           	// Same hit boxes as the key drop-down's sub-buttons; the one-open rule keeps the two
           	// from both reacting.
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
        if(mouseX>205 && mouseX<225 && mouseY>88 && mouseY<110)
        {
        	// Open toggles closed through `closeAllInterfaces`. Closed closes the others first,
        	// then sets `isOpen`, so that flag survives.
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
