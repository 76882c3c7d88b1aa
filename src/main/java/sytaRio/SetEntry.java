/*
 * Named set of instrument entries kept in an array. Adding and removing replace the array with a
 * resized copy. The getters turn the entries into file names, names, or a string of ids each led
 * by a comma.
 */
package sytaRio;

public class SetEntry
{
  int id;
  String name;
  InstEntry[] instruments;
  public SetEntry(int initID, String initName, InstEntry[] initInstruments)
  {
    id = initID;
    name = initName;
    instruments = initInstruments;
  }
  public String getName()
  {
    return name;
  }
  /**
   * Index i of the result belongs to instruments[i], so this array and getNames line up.
   */
  public String[] getFileNames()
  {
    String[] output = new String[instruments.length];
    for(int i = 0; i < instruments.length; i++)
    {
      output[i] = instruments[i].getFileName();
    }
    return output;
  }
  public String[] getNames()
  {
    String[] output = new String[instruments.length];
    for (int i = 0; i < instruments.length; i++)
    {
      output[i] = instruments[i].getName();
    }
    return output;
  }
  /**
   * Each id gets a leading comma, so ids 3 and 7 give ",3,7", and an empty set gives the empty
   * string.
   */
  public String getIDsWithCommas()
  {
    String output = "";
    for(int i = 0; i < instruments.length; i++)
    {
      output += "," + instruments[i].getID();
    }
    return output;
  }
  public int getID()
  {
    return id;
  }
  public int getSize()
  {
    return instruments.length;
  }
  public void addInst(InstEntry initInst)
  {
    // Builds a copy one slot longer with the new entry last; duplicates are not checked.
    InstEntry[] tempList = new InstEntry[instruments.length + 1];
    for(int i = 0; i < instruments.length; i++)
      tempList[i] = instruments[i];
    tempList[instruments.length] = initInst;
    instruments = tempList;
  }
  /**
   * Drops every occurrence of initInst, keeping the order of the others.
   */
  public void removeInst(InstEntry initInst)
  {
    // Matching is by reference, so only that exact object is dropped. The first pass counts the
    // survivors to size the new array exactly, and the second copies them.
    int count = 0;
    for(int i = 0; i < instruments.length; i++)
      if(instruments[i] != initInst)
        count++;
    InstEntry[] tempList = new InstEntry[count];
    count = 0;
    for(int i = 0; i < instruments.length; i++)
      if(instruments[i] != initInst)
        tempList[count++] = instruments[i];
    instruments = tempList;
  }
}
