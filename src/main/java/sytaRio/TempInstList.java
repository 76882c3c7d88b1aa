package sytaRio;

/**
 * An array that is resized by one on every add and remove. Whenever the list is non-null, quantity
 * equals list.length. The list is null while empty.
 */
public class TempInstList 
{
    //Data Members
    int quantity;
    InstEntry[] list;
    
    //Constructor
    public TempInstList()
    {
	quantity = 0;
    }
    
    //Method to add new InstEntry
    public void add(InstEntry initInst)
    {
	//Making sure at least one Inst is already established
	if(quantity != 0)
	{
	    //Creating temporary InstEntry array
	    InstEntry[] tempList = new InstEntry[list.length + 1];
	    for(int i = 0; i < list.length; i++)
	    {
		tempList[i] = list[i];
	    }
	    tempList[list.length] = initInst;
	    list = tempList;
	}
	//Else initialize list and add initInst
	else
	{
	    list = new InstEntry[1];
	    list[0] = initInst;
	}
	quantity++;    
    }
    //Method to remove inst at placement (zero-indexed)
    public void remove(int placement)
    {
	//If one inst is listed
	if(quantity == 1)
	{
	    // Removing the last entry resets the list to null, so getList returns null when empty.
	    list = null;
	    quantity--;
	}
	//If more than one inst is listed
	else if(quantity > 1)
	{
	    //Creating temp inst list
	    InstEntry[] tempList = new InstEntry[list.length - 1];
	    //Adding inst up to placement
	    for(int i = 0; i < placement; i++)
	    {
		// Assumes placement is between 0 and quantity-1. With quantity 0, remove does nothing.
		tempList[i] = list[i];
	    }
	    //Adding inst after placement
	    for(int i = placement  + 1; i < list.length; i++)
	    {
		tempList[i - 1] = list[i];
	    }
	    list = tempList;
	    quantity--;
	}
    }
    //Method to return list
    public InstEntry[] getList()
    {
	return list;
    }
    //Method to get String array of inst names
    public String[] getNameList()
    {
	//Creating return String array
	String[] output = new String[quantity];
	//Add list elements to array
	for(int i = 0; i < quantity; i++)
	{
	    // With quantity 0 this returns an empty array and never touches the null list.
	    output[i] = list[i].getName();
	}
	//Return String array
	return output;
    }
    //Method to return whether temp list is empty
    public boolean isEmpy()
    {
	if(quantity == 0)
	    return true;
	else
	    return false;
    }
}
