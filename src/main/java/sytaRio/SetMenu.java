package sytaRio;

import org.lwjgl.input.Keyboard;
import org.newdawn.slick.Color;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

//Class SetMenu creates and handles the menu for adding new Sets
public class SetMenu extends Menu 
{
    //Constants
    static final int lineHeight = 20;
    /**
     * Rows are lineHeight (20) pixels apart starting at y = 100, so nine rows reach y = 280. The
     * down-arrow click zones begin at y = 282, just below the last row.
     */
    static final int setLinesMax = 9;

    //Data Members
    //Images
    Image listHighlightLeft;
    Image listHighlightRight;
    Image newSetHighlight;
    Image upLeftArrow;
    Image downLeftArrow;
    Image upRightArrow;
    Image downRightArrow;
    Image setBack;
    Image middleArrows;
    Image setMenu;
    Image note;
    Image createSet;
    Image setManager;
    //Lists to manage the two List Displays
    ListDisplay setListLeft;
    ListDisplay setListRight;
    TempInstList tempList; 
    //Boolean for whether new Set name is currently being entered
    boolean isAcceptingNewSetName;
    //String for new Set names
    String newSetName;
    //Boolean used in handling shift key status.
    boolean wasLastKeyShift; 

    //Constructor
    public SetMenu(SytaRio initMG, Database initDB, CustomFont initFont)
    {
	//Retrieving reference to Music Generator
	mg = initMG;
	//Saving reference to font
	font = initFont;
	//Saving reference to db
	db = initDB;
	//Creating set list console
	setListLeft = new ListDisplay(db.getNumberOfInstruments(),setLinesMax);
	//Creating display for instruments which will be added to set
	setListRight = new ListDisplay(1, setLinesMax);
	//Try to make entries into Image references 
	try
	{
	    //Load Image References
	    note = new Image("res/addNote.png");
	    setBack = new Image("res/addSetBack.png");
	    setManager = new Image("res/manageSet.png");
	    downLeftArrow = new Image("res/downLeftArrow.png");
	    downRightArrow = new Image("res/downRightArrow.png");
	    upLeftArrow = new Image("res/upLeftArrow.png");
	    upRightArrow = new Image("res/upRightArrow.png");
	    middleArrows = new Image("res/middleArrows.png");
	    setMenu = new Image("res/setMenu.png");
	    listHighlightRight = new Image("res/listHighlightRight.png");
	    listHighlightLeft = new Image("res/listHighlightLeft.png");
	    newSetHighlight = new Image("res/newSetHighlight.png");
	    createSet = new Image("res/createSet.png");
	}
	//If exception is thrown, catch
	catch(SlickException e)
	{
	    //Print stack trace
	    e.printStackTrace();
	}
	//Creating temporary Instrument List
	tempList = new TempInstList();
	//Initializing whether new Set name is being entered to false
	isAcceptingNewSetName = false;
	//Setting new Set Name to empty string
	newSetName = "";
	//Setting wasLastKeyShift to false.
	wasLastKeyShift = false;
    }
    //Draw method
    public void draw()
    {    
	font.draw(50,30,"Instrument List","BOLD", Color.black);
	if(!newSetName.equals(""))
	    font.draw(430,30,newSetName,"BOLD",Color.black);
	else
	    font.draw(430,30,"Enter Set Name","ITALIC BOLD", Color.black);
	// Rows are lineHeight apart, as the clickable rows are. For example, display position 3 puts
	// the highlight at y = 160.
	listHighlightLeft.draw(20,100 + (lineHeight*setListLeft.getDisplayPosition()));
	listHighlightRight.draw(400,100 + (lineHeight*setListRight.getDisplayPosition()));
	// The left column always shows the database instruments. The right column shows the
	// instruments gathered for the pending set.
	String[] instList = db.getInstNames();
	// Text starts at y = 97, three pixels above each highlight row, so the names sit inside the
	// highlight bars.
	mg.drawText(instList, 50, 97, setListLeft.getDisplayTopPosition(), setLinesMax);
	instList = tempList.getNameList();
	mg.drawText(instList, 430, 97, setListRight.getDisplayTopPosition(), setLinesMax);
	// Each arrow is drawn only when its list can scroll further in that direction.
	if(!setListLeft.isAtBeginning())
	    upLeftArrow.draw();
	if(!setListLeft.isAtEnd())
	    downLeftArrow.draw();
	if(!setListRight.isAtBeginning())
	    upRightArrow.draw();
	if(!setListRight.isAtEnd())
	    downRightArrow.draw();
	if(isAcceptingNewSetName)
	    newSetHighlight.draw();
	// These overlays are drawn after the text and highlights, so they paint over them where they
	// overlap.
	setBack.draw();
	middleArrows.draw();
	setMenu.draw();
	setManager.draw();
	note.draw();
	// The Create Set button is shown under the same condition that pollMouseInput requires before
	// calling createSet.
	if(!newSetName.equals("") && setListRight.getListSize() != 0)
	{
	    font.draw(478,308,"Create Set","BOLD",Color.black);
	    createSet.draw();
	}
    }
    //Method to poll mouse input
    public void pollMouseInput(int mouseX, int mouseY)
    {
	//If button to add instrument menu is pressed
	if(mouseX > 468 && mouseX < 506 && mouseY > 340 && mouseY < 380)
	{
	    //Set menu state to add instrument
	    mg.setMenuState(MenuState.AddInst);
	    //Set isAcceptingNewSetName to false
	    isAcceptingNewSetName = false;
	}
	//If button to main menu is pressed
	else if(mouseX > 525 && mouseX < 560 && mouseY > 340 && mouseY < 380)
	{
	    //Set menu state to Main
	    mg.setMenuState(MenuState.Main);
	    //Set isAcceptingNewSetName to false
	    isAcceptingNewSetName = false;
	}
	else if(mouseX > 580 && mouseX < 620 && mouseY > 340 && mouseY < 380)
	{
	    //Set menu state to manage sets
	    mg.setMenuState(MenuState.ManageSet);
	    //Setting new temp inst list, and the right list back to its start
	    tempList = new TempInstList();
	    setListRight = new ListDisplay(1, setLinesMax);
	    //Set isAcceptingNewSetName to false
	    isAcceptingNewSetName = false;
	}
	//Up arrow for left list
	else if(mouseX > 80 && mouseX < 180 && mouseY > 84 && mouseY < 94)
	{
	    //Decrement set list left
	    setListLeft.decrement();
	}
	//Up arrow for right list
	else if(mouseX > 460 && mouseX < 562 && mouseY > 84 && mouseY < 94)
	{
	    //Decrement setListRight
	    setListRight.decrement();
	}
	//Down arrow for left list, which works only while the list can scroll that way
	else if(!setListLeft.isAtEnd() && mouseX > 80 && mouseX < 180 && mouseY > 282 && mouseY < 300)
	{
	    //Increment set list left
	    setListLeft.increment();
	}
	//Down arrow for right list
	else if(!setListRight.isAtEnd() && mouseX > 460 && mouseX < 562 && mouseY > 282 && mouseY < 300)
	{
	    //Increment setListRight
	    setListRight.increment();
	}
	//Add arrows
	else if(mouseX > 280 && mouseX < 360 && mouseY > 120 && mouseY < 160)
	{
	    //Add selected instrument from instrument list to temp list
	    tempList.add(db.getInstInList(setListLeft.getListPosition()));
	    //Increment setListRight length
	    setListRight.incrementListLength();
	}
	//Subtract arrows
	else if(mouseX > 280 && mouseX < 360 && mouseY > 200 && mouseY < 240)
	{
	    //Remove instrument selected on right
	    tempList.remove(setListRight.getListPosition());
	    //Decrement setListRight length
	    setListRight.decrementListLength();
	}
	//Update naming field
	else if(mouseX > 400 && mouseX < 640 && mouseY > 20 && mouseY < 60)
	    isAcceptingNewSetName = !isAcceptingNewSetName;
	//Button to create the new Instrument set
	else if(!newSetName.equals("") && setListRight.getListSize() != 0 && mouseX > 440 && mouseX < 575 && mouseY > 310 && mouseY < 330)
	    createSet();
	// This row check runs for every click, whatever button was hit above. No button zone lies
	// inside a row rectangle, so one click never does both. The bounds are strict, so a click
	// exactly on a row border such as y = 120 selects nothing.
	for(int i = 0; i < setLinesMax; i++)
	{
	    //Left list 
	    if(mouseX > 20 && mouseX < 240 && mouseY > (100+(lineHeight*i)) && mouseY < (100+((i+1)*lineHeight)))
		//Set selected position within left list
		setListLeft.selectDisplayPosition(i);
	    //Right list 
	    else if(mouseX > 400 && mouseX < 640 && mouseY > (100+(lineHeight*i)) && mouseY < (100+((i+1)*lineHeight)))
		//Set selected position within right list
		setListRight.selectDisplayPosition(i);
	}
    }
    //Method to poll keyboard input
    public void pollKeyboardInput()
    {
	//If naming field is selected
	if(isAcceptingNewSetName)
	{
	    // Drains every pending key event on each poll, but only while the name field is active.
	    while(Keyboard.next())
	    {
		// Only key releases are acted on, so each press adds at most one character.
		if(!Keyboard.getEventKeyState())
		{
		    int keyCode = Keyboard.getEventKey();
		    //Backspace key.  Removes last character
		    if(Keyboard.KEY_BACK == keyCode)
		    {
			//Making sure string has a least one character to remove
			if(newSetName.length() > 0)
			    newSetName = newSetName.substring(0, newSetName.length()-1);
		    }
		    //Until it is established that shift was pressed, interpret as normal
		    else if(!Keyboard.isKeyDown(Keyboard.KEY_RSHIFT) && !Keyboard.isKeyDown(Keyboard.KEY_LSHIFT))
			//Adding character to the end of the currently accepted sequence.
			newSetName += KeyInputHandler.interprete(keyCode);
		    //If shift is pressed, interpret differently
		    else
			newSetName += KeyInputHandler.interpreteCapital(keyCode);
		}
	    }	
	}
    }
    //Method to add newly selected inst list to sets
    public void createSet()
    {
	//See if a name and an instrument list were established and create set if so
	if(!newSetName.equals("") && !tempList.isEmpy())
	{
	    //Create new SetEntry and add it to db
	    db.addSet(new SetEntry(db.nextSetID(), newSetName,tempList.getList()));
	    //Set temp list to empty list, and the right list back to its start
	    tempList = new TempInstList();
	    setListRight = new ListDisplay(1, setLinesMax);
	    //Set new Set name to empty string
	    newSetName = "";
	    // Called only after the set has been stored and the temporary list and name have been
	    // reset.
	    mg.increaseSetLists();
	}
    }
    //Method to increment inst list length
    public void incrementInstListSize()
    {
	// Keeps the left list's length in step with the database, which sized it in the constructor.
	setListLeft.incrementListLength();
    }
    //Method to decrement inst list length
    public void decrementInstListSize()
    {
	setListLeft.decrementListLength();
    }
}
