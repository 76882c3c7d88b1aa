/*
 * Menu list for choosing the key. Entry 0 is Random and every other entry is one past the matching
 * `KeyHandler` index.
 */
package sytaRio;

public class KeySelectorList extends MenuList
{
    final static String[] selectKeyList = {"Random", "C", "Db", "D", "Eb", "E", "F", "Gb", "G", "Ab", "A", "Bb", "B"};
    final static String selectKeyTitle = "Select Key";
    final static String keyApplyText = "Apply";
    
    KeyHandler keyHandler;
    
    public KeySelectorList(boolean isRight, CustomFont initFont, KeyHandler initKeyHandler, SytaRio initMG)
    {
    	super(isRight, initFont, selectKeyTitle, selectKeyList, keyApplyText, initMG);
    	keyHandler = initKeyHandler;
    	setCurrentItemName();
    }

	@Override
	public void apply()
	{
		super.apply();
		// For example, position 3 (D) becomes `setKey(2)`, and `keys[2]` is D.
		int newKey = listHandler.getListPosition();
		if(newKey == 0)
		{
			keyHandler.setRandomKey();
		}
		else
		{
			keyHandler.setKey(newKey - 1);
		}
		setCurrentItemName();
	}
	
	public void setCurrentItemName()
	{
		// The +1 skips Random, so the label shows the real key even after a random pick.
		currentItemName = selectKeyList[keyHandler.getKey() + 1];
	}

}
