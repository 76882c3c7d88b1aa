package sytaRio;

import java.util.Random;

public class TempoHandler 
{
    //Constants
    static final int tempoRanges[][] = {{20,200}, {20,40}, {40,45}, {45,50}, {50,55},{55,65},{65,69},{69,72},{73,77},{78,83},{83,85},{86,97},{98,109},{109,132},{132,140},{140,150},{150,167},{168,177},{178,200}};
    /**
     * Seldom waits 400 to 479 updates between changes, and often waits 50 to 59.
     */
    static final int changeCountDownSeldom = 400;
    static final int changeCountDownOften = 50;
    
    //Data Members
    int changeCountDown;
    FrequencyType frequencyType;
    int interval;
    int tempoChoice;
    
    //Constructor
    public TempoHandler(int initInput, FrequencyType initFrequencyType)
    {
	tempoChoice  = initInput;
	frequencyType = initFrequencyType;
	Random rand = new Random();
	//Search for speed using table of tempos
	interval = 30000/(rand.nextInt((tempoRanges[tempoChoice][1] - tempoRanges[tempoChoice][0])) + tempoRanges[tempoChoice][0]); 
	//Set initial change countdown
	//Getting frequency
	if(frequencyType == FrequencyType.seldom)
	    changeCountDown = rand.nextInt(80) + changeCountDownSeldom;
	else if(frequencyType == FrequencyType.often)
	    changeCountDown = rand.nextInt(10) + changeCountDownOften;
	//If neither for, never
	else
	    changeCountDown = Integer.MAX_VALUE; //If confined to Section changes.
    }
    //Method to change frequency type
    public void setFrequency(FrequencyType initFrequencyType)
    {
	//Reassigned Frequency Type
	frequencyType = initFrequencyType;
	Random rand = new Random();
	//Getting frequency
	if(frequencyType == FrequencyType.seldom)
	    changeCountDown = rand.nextInt(80) + changeCountDownSeldom;
	else if(frequencyType == FrequencyType.often)
	    changeCountDown = rand.nextInt(10) + changeCountDownOften;
	//If neither for, never
	else
	    changeCountDown = Integer.MAX_VALUE; //If confined to Section changes.
    }
    //Method to get current frequency
    public String getCurrentFrequency()
    {
	return frequencyType.toString();
    }
    //Method to get current FrequencyType
    public FrequencyType getCurrentFrequencyType()
    {
	return frequencyType;
    }
    //Method to get current interval
    public int getInterval()
    {
	return interval;
    }
    //Method to set current tempo in a range for the tempoChoice
    public void setTempo(int input)
    {
	Random rand = new Random();
	tempoChoice = input;
	// nextInt(hi - lo) + lo gives lo to hi-1, so the upper bound is never chosen. Interval is
	// 30000 divided by bpm, so 120 bpm gives 250.
	interval = 30000/(rand.nextInt((tempoRanges[input][1] - tempoRanges[input][0])) + tempoRanges[input][0]);
    }
    //Method to get current tempo
    public String getTempo()
    {
	// Integer division does not always round-trip. A chosen 199 bpm gives interval 150, which
	// displays as 200 bpm.
	return (30000/interval) + " bpm";
    }
    //Method to change interval at section change
    public void sectionChange()
    {
	// atSections changes tempo only here. Its countdown is Integer.MAX_VALUE and update skips it.
	if(frequencyType == FrequencyType.atSections)
	    setRandomTempo();
    }
    //Method to set random tempo
    public void setRandomTempo()
    {
	Random rand = new Random();
	// Any row can be picked, including the full-range row 0, and tempoChoice is left unchanged.
	int newRange = rand.nextInt(tempoRanges.length);
	interval = 30000/(rand.nextInt((tempoRanges[newRange][1] - tempoRanges[newRange][0])) + tempoRanges[newRange][0]);
    }
    //Method to update tempo
    public void update()
    {
	// Only seldom and often count down. The other types keep their countdown untouched.
	if(frequencyType != FrequencyType.never && frequencyType != FrequencyType.atSections)
	{
	    //If its time to change the tempo
	    if(changeCountDown < 1)
	    {
		setRandomTempo();
		Random rand = new Random();
		//Getting new countdown
		if(frequencyType == FrequencyType.seldom)
		    changeCountDown = rand.nextInt(80) + changeCountDownSeldom;
		else
		    changeCountDown = rand.nextInt(10) + changeCountDownOften;
	    }
	    else
		changeCountDown--;
	}
	//If FrequencyType is never, never change
    }
    //Method to get current tempoChoice
    public int getTempoChoice()
    {
	return tempoChoice;
    }
}
