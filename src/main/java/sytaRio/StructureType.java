package sytaRio;

//Enum StructureType specifies different structure types an approach can take for structuring it's output
public enum StructureType 
{
    //Values
    flow("Flow"),
    /**
     * These names are shown in menus and matched by StructureSelectorList.stringToStructureType.
     */
    sections("Sections");
    //Data Members
    private final String name;
    //Constructor
    StructureType(String initName)
    {
	name = initName;
    }
    //Control Functions
    //toString
    public String toString()
    {
	return name;
    }
}
