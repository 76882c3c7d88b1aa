/*
 * Menu list for choosing how often the key changes.
 */
package sytaRio;

public class KeySettingsList extends MenuList
{
    final static String[] keySettingsList = {"Never", "Seldom", "Often", "At Section Changes"};
    /**
     * Parallel to `keySettingsList`, so one list position indexes both arrays.
     */
    final static FrequencyType[] keySettings = {FrequencyType.never, FrequencyType.seldom, 
    		FrequencyType.often, FrequencyType.atSections};
    final static String keySettingsTitle = "Key Change Frequency";
    final static String keyApplyText = "Apply";
    
    KeyHandler keyHandler;
    
    public KeySettingsList(boolean isRight, CustomFont initFont, KeyHandler initKeyHandler, SytaRio initMG)
    {
    	super(isRight, initFont, keySettingsTitle, keySettingsList, keyApplyText, initMG);
    	keyHandler = initKeyHandler;
    	setCurrentItemName();
    }
    
	@Override
	public void apply()
	{
		super.apply();
		keyHandler.setFrequency(keySettings[listHandler.getListPosition()]);
		setCurrentItemName();
	}
	
	public void setCurrentItemName()
	{
		// The label comes from the enum's `toString`, not from the display strings above, so its
		// text can differ from the list entries.
		currentItemName = keyHandler.getCurrentFrequency();
	}

}
