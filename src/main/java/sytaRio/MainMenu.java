/*
 * Home menu screen. It draws three navigation buttons and five drop-downs for set, player,
 * structure, key and tempo. Every click is tested against the navigation hit boxes and then passed
 * to all five drop-downs. The drop-downs call `closeAllInterfaces` before opening, so at most one
 * stays open. The set drop-down takes the set names when it is built, so `updateSetList` must be
 * called to show set changes. Keyboard input is ignored here.
 */
package sytaRio;

import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

public class MainMenu extends Menu
{
	final static String playerTitle = "Select Player";
	final static String[] playerList = {"Standard", "Markov"};
	final static int playerY = 140;
	final static String playerApply = "Load";
	final static int playerOffset = 200;			// this specifies where the player Y position should start
	
	final static String setTitle = "Select set";
	/**
	 * 200, one row of 60 below the player label height.
	 */
	final static int setY = playerY + 60;
	final static String setApply = "Load";
	final static int setOffset = 140;
	
	final static String structureTitle = "Select Structure";
	final static String[] structureList = { "Flow", "Sections"};
	/**
	 * 260, 60 below the player offset. The set, player and structure drop-downs sit at 140, 200
	 * and 260.
	 */
	final static int structureOffset = playerOffset + 60;
	final static String structureApply = "Load";

	Image homeMenu;
	
	Image setButton, note, addSet;
	
	MainSingleListInterface setInterface;
	MainSingleListInterface playerInterface, structureInterface;
	MainKeyInterface keyInterface;
	MainTempoInterface tempoInterface;
	
	public MainMenu(SytaRio initMG, Database initDB, CustomFont initFont)
	{
		mg = initMG;
		font = initFont;
		db = initDB;
		
		try
		{
			note = new Image("res/addNote.png");
			addSet = new Image("res/addSet.png");
			homeMenu = new Image("res/homeMenu.png");
			setButton = new Image("res/setButton.png");
		}
		catch (SlickException e)
		{
			e.printStackTrace();
		}
		
		setInterface = new MainSingleListInterface(font, 
				new SetSelectorList(true, font, setTitle, db.getSetNames(), mg, db), 
				setOffset, this, true);
		playerInterface = new MainSingleListInterface(font, 
				new PlayerSelectorList(true, font, playerTitle, playerList, mg, db), 
				playerOffset, this, true);
		structureInterface = new MainSingleListInterface(font, 
				new StructureSelectorList(true, font, structureTitle, structureList, mg, db), 
				structureOffset, this, true);
		// The key and tempo drop-downs use the game's own handlers, so their changes apply to the
		// running game.
		keyInterface = new MainKeyInterface(font, this, mg.getKeyHandler(), mg);
		tempoInterface = new MainTempoInterface(font, this, mg.getTempoHandler(), mg);
		
	}
	
	/**
	 * Each call resets open flags, and for key and tempo also their sub-panel state.
	 */
	public void closeAllInterfaces()
	{
		setInterface.close();
		playerInterface.close();
		structureInterface.close();
		keyInterface.close();
		tempoInterface.close();
	}
	
	@Override
	public void draw()
	{
		// Read once per frame so all five drop-downs hide their controls together.
		boolean isPlaying = mg.isPlaying();
		
        setButton.draw();
        addSet.draw();
        note.draw();
    	setInterface.draw(isPlaying);
    	playerInterface.draw(isPlaying);
    	structureInterface.draw(isPlaying);
    	keyInterface.draw(isPlaying);
    	tempoInterface.draw(isPlaying);
		
	}
	
	@Override
	public void pollMouseInput(int mouseX, int mouseY)
	{
		// These hit boxes match the bottom buttons on the instrument screen. Here the first one
		// opens `AddInst` instead of returning to `Main`.
		if(mouseX>468 && mouseX<506 && mouseY>340 && mouseY<380)
        {
        	mg.setMenuState(MenuState.AddInst);
        }
        else if(mouseX>525 && mouseX<560 && mouseY>340 && mouseY<380)
        {
        	mg.setMenuState(MenuState.AddSet);
        }
        else if(mouseX>580 && mouseX<620 && mouseY>340 && mouseY<380)
        {
        	mg.setMenuState(MenuState.ManageSet);
        }
		
    	// All five drop-downs still get the click, even after a navigation click has changed the
    	// menu state.
    	setInterface.pollMouseInput(mouseX, mouseY);
    	playerInterface.pollMouseInput(mouseX, mouseY);
    	structureInterface.pollMouseInput(mouseX, mouseY);
    	keyInterface.pollMouseInput(mouseX, mouseY);	
    	tempoInterface.pollMouseInput(mouseX, mouseY);
	}
	
    @Override
	public void pollKeyboardInput()
	{
    	
	}
    
    public void updateSetList()
    {
    	// Builds a fresh list from the database's current set names and swaps it into the existing
    	// drop-down.
    	setInterface.updateList(new SetSelectorList(true, font, setTitle, db.getSetNames(), mg, db));
    }
    
    public String getKey()
    {
    	return mg.getKeyString();
    }
    
    public String getTempo()
    {
    	return mg.getTempo();
    }
	
}
