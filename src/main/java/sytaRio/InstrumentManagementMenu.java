/*
 * Runs the screen for adding and deleting instruments. Clicks are routed by fixed hit boxes to
 * navigation, to the name-entry toggle, to the confirm button, and to the inherited add and remove
 * actions. While entry is active, keyboard releases build `newItemName`. `confirmAdd` needs both a
 * name and the inherited `filePath`. It copies files through `Instrument.createInstrumentFiles`
 * using the game's current key and stores an `InstEntry`. It then grows both the `ListDisplay`
 * length and the game's instrument count, so the list and the database count stay equal.
 * `removeItem` does the reverse: it deletes the file and the database row, moves the cursor and
 * lowers the game count.
 */
package sytaRio;

import java.io.File;

import org.lwjgl.input.Keyboard;
import org.newdawn.slick.Color;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

/**
 * This class contains the option to add new instruments.
 *
 */
public class InstrumentManagementMenu extends ManagementMenu
{
	

    /**
     * Set to empty by the constructor; no other shown code reads it.
     */
    String instName;
    Image createInstrument, buttons, managerEntrySlot;
    Image entryHighlight, back, addSet, manageSet;
    
	/**
	 * Empty means no name yet; this also hides the Create Instrument button.
	 */
	String newItemName;		// for entering the name of the instrument
	boolean isAcceptingEntry; 		// disables the keyboard tracking at times

	public InstrumentManagementMenu(SytaRio initMG, Database initDB, CustomFont initFont)
	{
		super(initMG, initDB, initFont);
		
		listTitle = "Instruments";
		listItem = "Instrument";
		listOutput = db.getInstNames();
		instName = "";
		
		try
		{
			createInstrument = new Image("res/createSet.png");
			buttons = new Image("res/doubleMiddleTextButton.png");
			managerEntrySlot = new Image("res/managerEntrySlot.png");
			entryHighlight = new Image("res/newSetHighlight.png");
			back = new Image("res/addNoteBack.png");
			addSet = new Image("res/addSet.png");
			manageSet = new Image("res/manageSet.png");
		}
		catch (SlickException e)
		{
			e.printStackTrace();
		}
		
		isAcceptingEntry = false;
		newItemName = "";
		
		listOutput = db.getInstNames();
		// The cursor's list length starts from the database's instrument count, and `setLinesMax`
		// rows are visible at once.
		list = new ListDisplay(db.getNumberOfInstruments(), setLinesMax);
	}
	
    @Override
	public void draw()
	{
        super.draw();
		
        // Re-read every frame, so added or removed instruments show up without rebuilding the
        // menu.
        listOutput = db.getInstNames();
        // Same condition the click handler checks before calling `confirmAdd`, so the button is
        // only clickable while it is drawn.
        if(!(filePath.equals("")) && !(newItemName.equals("")))
        {
        	createInstrument.draw();
        	font.draw(450, 308, "Create Instrument", "BOLD", Color.black);
        }

        font.draw(270, 128, "Add Instrument", "BOLD", Color.black);
        font.draw(264, 208, "Delete Instrument", "BOLD", Color.black);
        // Shows a placeholder prompt in italics until at least one character has been typed.
        if(!newItemName.equals(""))
        	font.draw(430, 30, newItemName, "BOLD", Color.black);
        else
        	font.draw(430, 30, "Enter Instrument Name", "ITALIC BOLD", Color.black);
        buttons.draw();
        // The highlight marks that typing is active.
        if(isAcceptingEntry) entryHighlight.draw();
        
        managerEntrySlot.draw();
        back.draw();
        addSet.draw();
        manageSet.draw();
	}
	
    @Override
	public void pollMouseInput(int mouseX, int mouseY)
	{
        super.pollMouseInput(mouseX, mouseY);
        
        // Each navigation button also turns off entry, so later keystrokes are not added to the
        // name on another screen.
        if(mouseX>468 && mouseX<506 && mouseY>340 && mouseY<380)
        {
        	mg.setMenuState(MenuState.Main);
        	isAcceptingEntry = false;
        }
        else if(mouseX>525 && mouseX<560 && mouseY>340 && mouseY<380)
        {
        	mg.setMenuState(MenuState.AddSet);
        	isAcceptingEntry = false;
        }
        else if(mouseX>580 && mouseX<620 && mouseY>340 && mouseY<380)
        {
        	mg.setMenuState(MenuState.ManageSet);
        	isAcceptingEntry = false;
        }
        else if(mouseX>400 && mouseX<640 && mouseY>20 && mouseY<60)
        {
        	// Clicking the name box toggles typing on and off.
        	isAcceptingEntry = !isAcceptingEntry;
        } 
        else if(!(filePath.equals("")) && !(newItemName.equals("")) && 
        		mouseX > 440 && mouseX < 575 && mouseY > 310 && mouseY < 330)
        {
            // confirmAdd grows the list once it has stored the entry.
            confirmAdd();
        }
        else if(mouseX>280 && mouseX<360 && mouseY>120 && mouseY<160)
        {
            addItem();
        }
        else if(mouseX>280 && mouseX<360 && mouseY>200 && mouseY<240)
        {
            // The list length is reduced here, right after the row is removed. If the cursor now
            // points past the end, `decrementListLength` pulls it back.
            removeItem();
            list.decrementListLength();
        }
	}
	
    @Override
	public void pollKeyboardInput()
	{
        super.pollKeyboardInput();

        // Keyboard events are drained here only while entry is active.
        if (isAcceptingEntry)
        {
        	while (Keyboard.next())
	        { // check for keyboard input
	            // Acts on key release, so each press adds exactly one character.
	            if (!Keyboard.getEventKeyState())
	            {
	            	int keyCode = Keyboard.getEventKey();
					if (Keyboard.KEY_BACK == keyCode)
					{
						// Backspace on an empty name does nothing rather than failing on
						// `substring`.
						if(newItemName.length() > 0)
							newItemName = newItemName.substring(0, newItemName.length() - 1);
					} 
					else 
					{
						// Shift is checked at the moment of release to pick the capital mapping.
						if(Keyboard.isKeyDown(Keyboard.KEY_RSHIFT) ||
								Keyboard.isKeyDown(Keyboard.KEY_LSHIFT))
						{
							newItemName += KeyInputHandler.interpreteCapital(keyCode);
						}
						else
						{
							newItemName += KeyInputHandler.interprete(keyCode);
						}
					}
	            }
	        }
	    }
    }
	
    @Override
	public void addItem()
	{
        super.addItem();
		
	}
    
    /**
     * Stores the typed name with the selected file as a new instrument. It does nothing unless
     * both strings are non-empty.
     */
    public void confirmAdd()
    {
		System.out.println(newItemName);
		System.out.println(filePath);
        if(!(newItemName.equals("")) && !(filePath.equals("")))
        {
        	// The copy uses the game's current key. An empty result means the copy failed.
        	String instLocation = Instrument.createInstrumentFiles(filePath, mg.getKey());
        	// A failed copy stores nothing.
        	if(instLocation.equals("")) return;

            // The new entry gets the next ID the database hands out.
            db.addInst(new InstEntry(db.nextInstID(), instLocation, newItemName));

            // Clearing the name and leaving entry mode also hides the Create Instrument button
            // again.
            newItemName = "";
            
        	isAcceptingEntry = false;
            
            // Counts grow only after the entry is stored, so a failed copy leaves them unchanged.
            list.incrementListLength();
            mg.incrementInstListSize();
        }
    }
    
    @Override
	public void removeItem()
	{
        // The file path is looked up before `removeInst`, because both use the same list position.
        File removeFile = new File(db.getInstrumentPath(list.getListPosition()));																
        removeFile.delete();
		
        db.removeInst(list.getListPosition());

        // Moves the selection up one row, clamped at the top.
        list.decrement();
        
        // Keeps the game's instrument count in step with the database.
        mg.decrementInstListSize();
	}
    
}
