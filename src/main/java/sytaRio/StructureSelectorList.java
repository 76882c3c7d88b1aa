/*
 * Menu list for choosing how output is structured: apply turns the highlighted entry's text into a
 * StructureType, hands it to mg.setStructure, then shows the active type's display name.
 */
package sytaRio;

public class StructureSelectorList extends MenuList{

    //Constants   
    static final String applyText = "Apply";

    //Data Members
    Database db;
    SytaRio mg;
    String[] list;

    //Constructor
    public StructureSelectorList(boolean isRight, CustomFont initFont, String initTitle, String[] initList, SytaRio initMG, Database initDB){

	super(isRight, initFont, initTitle, initList, applyText, initMG);
	// Kept so apply can turn the selected position back into its label text.
	list = initList;
	db = initDB;
	mg = initMG;
	setCurrentItemName();

    }

    //apply()
    public void apply(){
	int newStructure = listHandler.getListPosition();
	mg.setStructure(stringToStructureType(list[newStructure]));
	setCurrentItemName();
    }

    //stringToStructureType(String)
    public static StructureType stringToStructureType(String input){
	// Only the exact text "Flow" maps to flow; "Sections" and any other string give sections.
	if(input.equals("Flow"))
	    return StructureType.flow;
	return StructureType.sections;
    }

    //setCurrentItemName()
    public void setCurrentItemName(){
	currentItemName = mg.getStructureType().toString();
	    
    }

}
