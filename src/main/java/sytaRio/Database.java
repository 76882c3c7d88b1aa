package sytaRio;

/**
 * Instruments and sets live in arrays that are replaced whole on every add or remove. currentSet
 * is a position in setList.
 */
public class Database {
	
	int currentSet;
	
	SetEntry[] setList;
	InstEntry[] instrumentList;
	
	/**
	 * Loading happens during construction. An unreadable file makes the loader throw, and an empty
	 * one has no header line, so parsing it throws.
	 */
	public Database(String fileName, boolean isDev) {
		//make a new DatabaseLoader, which is basically a FileLoader but isn't mandatory. It makes an easy way of loading the database
		//straight from class methods.
		DatabaseLoader dbl = new DatabaseLoader(this, fileName);
		
		//have things load from fileName
		dbl.load(isDev);
		
	}
	
	/**
	 * This searches by stored ID, which can differ from array position after removals. Returns
	 * null when no entry has that ID.
	 */
	public InstEntry getInst(int instID) {
		//iterate through instrumentList to get inst corresponding with ID.
		for(int i = 0; i < instrumentList.length; i++) {
			if(instrumentList[i].getID() == instID) { return instrumentList[i]; }
		}
		return null;
	}
	
	public InstEntry getInstInList(int listPlacement) {
		// Takes an array position, not an ID.
		return instrumentList[listPlacement];
	}
	
	public void setSetList(SetEntry[] initSetList) { setList = initSetList; }
	
	public void setInstrumentList(InstEntry[] initInstrumentList) { instrumentList = initInstrumentList; }
	
	public void setCurrentSet(int initCurrentSet) { currentSet = initCurrentSet; }
	
	public int getCurrentSet() {return currentSet;}
	
	/**
	 * Resets a currentSet that points past the list, for example after removeSet shrinks it, back
	 * to 0.
	 */
	public String getCurrentSetName() { if(currentSet >= setList.length) { currentSet = 0; } return setList[currentSet] .getName(); }
	
	/**
	 * Steps to the next set and wraps around. With 3 sets, 2 becomes 0.
	 */
	public void newCurrentSet() { currentSet = (currentSet + 1) % setList.length; }
	
	public int getSetSize(int placement) {return setList[placement] .getSize(); }
	
	//return an array of filames that point to the respective instrument file.
	public String[] getInstrumentPaths(int placement) {return setList[placement] .getFileNames(); }
	
	//return a single filepath that points to the respective instrument file.
	public String getInstrumentPath(int placement) {return instrumentList[placement].getFileName();}
	
	//Return an array of the currently-selected set's instruments' names, falling back to the first
	//set as getCurrentSetName does.
	public String[] getCurrentInstNames() { if(currentSet >= setList.length) { currentSet = 0; } return setList[currentSet] .getNames(); }
	
	//Return the names of all the instruments in a straight array.
	public String[] getInstNames() {
		String[] output = new String[instrumentList.length];
		for(int i = 0; i < instrumentList.length; i++) { output[i] = instrumentList[i].getName(); }
		return output;
	}
	
	//Return the names of all the sets in a straight array.
	public String[] getSetNames() {
		String[] output = new String[setList.length];
		for(int i = 0; i < setList.length; i++) { output[i] = setList[i] .getName(); }
		return output;
	}
	
	public int getNumberOfInstruments() { return instrumentList.length; }

	public int getNumberOfSets() {return setList.length; }
	
	//Add an instrument to the database
	public void addInst(InstEntry initInst) {
		// Grows the array by copying into a new one that is one slot larger. The entries
		// themselves are shared, not duplicated.
		InstEntry[] tempList = new InstEntry[instrumentList.length + 1];
		for(int i = 0; i < instrumentList.length; i++) { tempList[i] = instrumentList[i];}
		tempList[instrumentList.length] = initInst;
		instrumentList = tempList;
	}
	
	//Add a set to the database using a prebuilt SetEntry
	public void addSet(SetEntry initSet) {
		SetEntry[] tempList = new SetEntry[setList.length + 1];
		for(int i = 0; i < setList.length; i++) { tempList[i] = setList[i];}
		tempList[setList.length] = initSet;
		setList = tempList;
	}
	
	//Create and add a set (overloaded tidily)
	public void addSet(InstEntry[] initSet, String name) { addSet(new SetEntry(setList.length, name, initSet)); }
	
	public int nextSetID() {return setList.length;}
	
	//One past the highest ID, so no ID left in use after a removal is given out again.
	public int nextInstID() {
		int nextID = 0;
		for(int i = 0; i < instrumentList.length; i++) { nextID = Math.max(nextID, instrumentList[i].getID() + 1); }
		return nextID;
	}
	
	//Save the database structure to a file on disk.
	public void save(String fileName) {

		//iterate through file 
		String[] output = new String[1 + instrumentList.length + setList.length];
		
		int lineCounter = 0;
		// Header is count of instruments, count of sets, current set. For example, "3,2,1".
		output[lineCounter++] = instrumentList.length + "," + setList.length + "," + currentSet;
		
		//write the instruments first.
		for(int i = 0; i < instrumentList.length; i++) {
			output[lineCounter++] = instrumentList[i].getID() + "," + instrumentList[i] .getName() + "," + instrumentList[i].getFileName();
		}
		
		//then write the sets.
		for(int i = 0; i < setList.length; i++) {
			// The name is followed directly by getIDsWithCommas, so the loader's ID,Name,ID1,...
			// layout needs that output to put a comma before each ID.
			output[lineCounter++] = setList[i] .getID() + "," + setList[i].getName() + setList[i] .getIDsWithCommas();
		}
		
		//actually perform the saving of the output.
		FileSaver saver = new FileSaver(output);
		// false writes through FileWriter to fileName on disk.
		saver.save(fileName, false);
	}
	
	public void removeInst(int placement) {
		// Removing from an empty list throws NegativeArraySizeException. Later entries shift down
		// one position, and every set drops the removed instrument.
		InstEntry removed = instrumentList[placement];
		InstEntry[] tempList = new InstEntry[instrumentList.length - 1];
		for(int i = 0; i < placement; i++) {tempList[i] = instrumentList[i];}
		for(int i = placement + 1; i < instrumentList.length; i++) {tempList[i - 1] = instrumentList[i]; }
		instrumentList = tempList;
		for(int i = 0; i < setList.length; i++) { setList[i].removeInst(removed); }
	}
	
	public void removeSet(int placement) {
		SetEntry[] tempList = new SetEntry[setList.length - 1];
		for(int i = 0; i < placement; i++) {tempList[i] = setList[i];}
		for(int i = placement + 1; i < setList.length; i++) {tempList[i - 1] = setList[i]; }
		setList = tempList;
		// currentSet is a position, so it follows its set down when an earlier one goes.
		if(placement < currentSet) { currentSet--; }
	}
	
	private class DatabaseLoader extends FileLoader {
		
		Database db;
		String fileName;
		
		public DatabaseLoader(Database initDB, String initFileName) {
			//get current Database instance
			db = initDB;
			fileName = initFileName;
		}
		
		public void load(boolean isDev){
			
			//load up the inputs from an outside file as in super
			super.load(fileName, isDev);
			/*
			 * FORMAT:
			 * First, number of instruments, number of Sets, and currentSet ID. This line is comma-separated.
			 * Each instrument should be in the following format 'ID,name,filePath'.
			 * After all the instruments are written in, the Sets are written in following their format 'ID,Name,ID1,ID2,ID3...'
			 * where the IDs are the Instruments' IDs from before
			 */
			
			
			//Run through the first line.
			int lineIterator = 0;
			// Header fields are read in order: instrument count, set count, current set.
			String firstLine[] = input[lineIterator++].split(",");
			int firstLineIterator = 0;
			
			int numberOfInstruments = Integer.parseInt(firstLine[firstLineIterator++]);
			int numberOfSets = Integer.parseInt(firstLine[firstLineIterator++]);
			db.setCurrentSet(Integer.parseInt(firstLine[firstLineIterator++]));
			
			//Scan in the instruments and add them to the instrument array.
			InstEntry[] initInstruments = new InstEntry[numberOfInstruments];
			
			for(int i = 0; i < numberOfInstruments; i++) {
				
				// Names and paths cannot contain commas, or the split shifts every later field.
				String instInput[] = input[lineIterator++].split(",");
				
				int instIterator = 0;
				
				int instID = Integer.parseInt(instInput[instIterator++]);
				String instName = instInput[instIterator++];
				String instFileName = instInput[instIterator++];
				
				// The constructor takes the file name before the name, the reverse of the file's
				// ID,name,filePath order.
				initInstruments[i] = new InstEntry(instID, instFileName, instName);

			}
			
			//now, run through the Sets and scan in the instruments.
			db.setInstrumentList(initInstruments);
			
			SetEntry[] initSets = new SetEntry[numberOfSets];
			
			for(int i = 0; i < numberOfSets; i++) {
				
				String setInput[] = input[lineIterator++] .split(",");
				int setIterator = 0;
				
				int setID = Integer.parseInt(setInput[setIterator++]);
				String setName = setInput[setIterator++];
				// Every field after ID and name is an instrument ID. "4,Jazz,0,2,5" gives three
				// entries, and an ID with no matching instrument becomes null.
				InstEntry[] instSet = new InstEntry[setInput.length - setIterator];
				int instSetIterator = 0;
				while(setIterator < setInput.length) {
					instSet[instSetIterator++] = db.getInst(Integer.parseInt(setInput[setIterator++]));
				}
				
				initSets[i] = new SetEntry(setID, setName, instSet);
				
			}
			
			db.setSetList(initSets);
			
		}
	}

}
