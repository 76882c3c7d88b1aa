package sytaRio;

//Class Settings tracks various settings that can changed in the options menu.
public class Settings 
{
    //Data Members
    FrequencyType keyChangeFrequency;
    int tempoChoice;
    FrequencyType tempoChangeFrequency;
    PlayerType playerType;
    StructureType structureType;
    
    //Constructor 
    public Settings(String filePath, boolean isDev)
    {
	// Only the first line of the file is read.
	FileLoader loader = new FileLoader();
	loader.load(filePath, isDev);
	String[] input = loader.getInput();
	// Expects five comma-separated integers in this order: key change, tempo choice, tempo change,
	// player, structure. An example is "2,0,0,1,0". Fewer fields throw
	// ArrayIndexOutOfBoundsException, and a non-numeric field throws NumberFormatException.
	String[] line = input[0].split(",");
	int counter = 0;
	//Key change frequency: 3 = atSections, 2 = often, 1 = seldom, 0 = never
	int keyChange = Integer.parseInt(line[counter++]);
	switch(keyChange)
	{
	    case 3: 
		keyChangeFrequency = FrequencyType.atSections;
		break;
	    case 2:
		keyChangeFrequency = FrequencyType.often;
		break;
	    case 1:
		keyChangeFrequency = FrequencyType.seldom;
		break;
	    case 0:
		keyChangeFrequency = FrequencyType.never;
		break;
	    default:
		// Unknown key-change codes fall back to often, so a later save writes 2.
		keyChangeFrequency = FrequencyType.often;
	}
	//Tempo choice: 
	tempoChoice = Integer.parseInt(line[counter++]);
	//Tempo change frequency 3 = atSections, 2 = often, 1 = seldom, 0 = never
	int tempoChange = Integer.parseInt(line[counter++]);
	switch(tempoChange)
	{
	    case 3: 
		tempoChangeFrequency = FrequencyType.atSections;
		break;
	    case 2:
		tempoChangeFrequency = FrequencyType.often;
		break;
	    case 1:
		tempoChangeFrequency = FrequencyType.seldom;
		break;
	    case 0:
		tempoChangeFrequency = FrequencyType.never;
		break;
	    default:
		// Unknown tempo-change codes fall back to never, unlike key change, so a later save writes
		// 0.
		tempoChangeFrequency = FrequencyType.never;
	}
	//Which player: 1 = markov, 0 = standard
	int whichPlayer = Integer.parseInt(line[counter++]);
	switch(whichPlayer)
	{
	    case 1: 
		playerType = PlayerType.markov;
		break;
	    case 0:
		playerType = PlayerType.standard;
		break;
	    default:
		// Any code other than 1 gives the standard player.
		playerType = PlayerType.standard;
	}
	//Which structure
	int whichStructure = Integer.parseInt(line[counter++]);
	switch(whichStructure)
	{
	    case 1: 
		structureType = StructureType.sections;
		break;
	    case 0:
		structureType = StructureType.flow;
		break;
	    default:
		// Any code other than 1 gives the flow structure.
		structureType = StructureType.flow;
	}
    }
    //Method to save current settings
    public void save(String fileName)
    {
	//Getting number associated with current key change frequency
	int keyChange = 0;
	// Mirrors the constructor's codes. Anything that is not never, seldom or often is saved as 3.
	if(keyChangeFrequency == FrequencyType.never)
	    keyChange = 0;
	else if(keyChangeFrequency == FrequencyType.seldom)
	    keyChange = 1;
	else if(keyChangeFrequency == FrequencyType.often)
	    keyChange = 2;
	else keyChange = 3;
	//Getting number associated with current tempo change frequency
	int tempoChange = 0;
	if(tempoChangeFrequency == FrequencyType.never)
	    tempoChange = 0;
	else if(tempoChangeFrequency == FrequencyType.seldom)
	    tempoChange = 1;
	else if(tempoChangeFrequency == FrequencyType.often)
	    tempoChange = 2;
	else tempoChange = 3;
	//Getting number associated with current player
	int whichPlayer = 0;
	if(playerType == PlayerType.standard)
	    whichPlayer = 0;
	else whichPlayer = 1;
	//Getting number associated with current structure
	int whichStructure = 0;
	if(structureType == StructureType.flow)
	    whichStructure = 0;
	else whichStructure = 1;
	//Constructing return String array
	String[] output = new String[1];
	// Field order must match the order the constructor reads, or settings load into the wrong
	// fields.
	output[0] = keyChange + "," + tempoChoice + "," + tempoChange + "," + whichPlayer + "," + whichStructure; 
	FileSaver saver = new FileSaver(output);
	saver.save(fileName, false);
    }
    //Method to get current key change frequency
    public FrequencyType getKeyChangeFrequency()
    {
	return keyChangeFrequency;
    }
    //Method to get current tempo choice
    public int getTempoChoice()
    {
	return tempoChoice;
    }
    //Method to get current tempo change frequency
    public FrequencyType getTempoChangeFrequency()
    {
	return tempoChangeFrequency;
    }
    //Method to get current PlayerType
    public PlayerType getPlayerType()
    {
	return playerType;
    }
    //Method to get current Structure Type
    public StructureType getStructureType()
    {
	return structureType;
    }
    //Method to set current keyChangeFrequency
    public void setKeyChangeFrequency(FrequencyType initFT)
    {
	keyChangeFrequency = initFT;
    }
    //Method to set current tempo choice
    public void setTempoChoice(int initTempoChoice)
    {
	tempoChoice = initTempoChoice;
    }
    //Method to set current tempo change frequency
    public void setTempoChangeFrequency(FrequencyType initFT)
    {
	tempoChangeFrequency = initFT;
    }
    //Method to set current player type
    public void setPlayerType(PlayerType initPT)
    {
	playerType = initPT;
    }
    //Method to set current structure type
    public void setStructureType(StructureType initST)
    {
	structureType = initST;
    }
}
