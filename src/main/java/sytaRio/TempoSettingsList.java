/*
 * Menu list for how often the tempo changes: the label array and the FrequencyType array are
 * matched by index, and applying sends the selected type to the shared TempoHandler.
 */
package sytaRio;

public class TempoSettingsList extends MenuList{

    //constants
    static final String[] tempoSettingsList = {
	"Never", "Seldom", "Often", "At Section Changes"
    };
    static final String tempoSettingsTitle = "Tempo Change Frequency";
    /**
     * Must stay in the same order as tempoSettingsList; for example position 2, "Often", gives
     * often, for which setFrequency sets a 50 to 59 update countdown.
     */
    static final FrequencyType[] tempoSettings = {FrequencyType.never, FrequencyType.seldom, FrequencyType.often, FrequencyType.atSections}; 
    static final String tempoApplyText = "Apply";


    //Data Members
    TempoHandler tempoHandler;

    //Constructor
    public TempoSettingsList(boolean isRight, CustomFont initFont, TempoHandler initTempoHandler, SytaRio initMG){

	super(isRight, initFont, tempoSettingsTitle, tempoSettingsList, tempoApplyText, initMG);
	tempoHandler = initTempoHandler;

    }    

    //apply
    public void apply(){
	
    	super.apply();
	// setFrequency also resets the countdown, so a new choice restarts the wait before the next
	// change.
	tempoHandler.setFrequency(tempoSettings[listHandler.getListPosition()]);

    }

    //setCurrentItemName()
    public void setCurrentItemName(){
	currentItemName = tempoHandler.getCurrentFrequency();
    }


}
