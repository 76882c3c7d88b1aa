/*
 * Menu list whose apply button reads "Load": it makes the highlighted list entry the database's
 * current set, reloads instruments, then shows the new set's name as the current item.
 */
package sytaRio;

public class SetSelectorList extends MenuList {

	//Constants
	static final String applyText = "Load";

	//Data Members
	Database db;
	SytaRio mg;

	//Constructor
	public SetSelectorList(boolean isRight, CustomFont initFont, String initTitle, String[] initList, SytaRio initMG, Database initDB){

		super(isRight, initFont, initTitle, initList, applyText, initMG);
		db = initDB;
		mg = initMG;
		setCurrentItemName();

	}

	//apply
	public void apply(){
		super.apply();
		// The list position is used directly as the set index, so list entries must follow the
		// database's set order; switching sets first lets the name refresh read the new set.
		db.setCurrentSet(listHandler.getListPosition());
		mg.setInstruments();
		setCurrentItemName();
	}

	//setCurrentItemName
	public void setCurrentItemName(){
		currentItemName = db.getCurrentSetName();
	}

}
