/*
 * Holds an instrument's ID, name and file name; the constructor takes the file name before the
 * name.
 */
package sytaRio;

public class InstEntry {
	
	String fileName, name;
	
	//keep an ID
	int id;
	
	public InstEntry(int initID, String initFileName, String initName) {
		id = initID;
		fileName = initFileName;
		name = initName;
	}
	
	public String getFileName() { return fileName; }
	
	public String getName() { return name; }
	
	public int getID() {return id;}
	
}
