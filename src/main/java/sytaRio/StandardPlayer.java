package sytaRio;

import java.util.Random;

/**
 * Picks a random note and holds it for a Poisson-drawn number of update calls. Unpitched
 * instruments pick uniformly from their range. Pitched ones follow a bell curve around the key
 * note with sigma equal to a quarter of the chromatic table; 24 notes give sigma 6. Results
 * outside the table wrap around instead of clamping. Unpitched instruments add 3 to the value
 * passed to PoissonVariable.
 */
public class StandardPlayer extends Player
{
    //Data Members
    //the length of playing notes
    int noteLength;
    //The adjuster for when the instrumen is not pitched
    int durationAdjuster;

    //Constructor
    public StandardPlayer(Instrument initInstrument)
    {
	//Calling constructor of parent class
	super(initInstrument);
	//If the Instrument is not pitched, adjust duration of the note lengths
	if(instrument.isPitched())
	    durationAdjuster = 0;
	else
	    durationAdjuster = 3;
    }
    //Method to generate next note
    public int nextNote()
    {
	//Creating random number generator
	Random rand = new Random();
	//If instrument is not pitched, choose generate next note in scope
	if(!instrument.isPitched())
	    return rand.nextInt(instrument.getRange());
	//Else instrument is pitched, generate number according to bell curve
	else
	{
	    //Getting array of chromatic notes to determine length
	    int[] getChromaticNote =  instrument.getGetChromaticNote();
	    //Getting key note to center bell curve around
	    int inKeyNote = instrument.getInKeyNote();
	    //Setting standard deviation to a fourth the range
	    float sigma = getChromaticNote.length/4.0F;
	    //Changing inKeyNote to a value derived from a bell curve
	    inKeyNote = (int)Math.round(rand.nextGaussian()*sigma + inKeyNote);
	    //If value oversteps the bounds to the left, wrap it round from the top
	    if(inKeyNote <  0)
		inKeyNote =  Math.floorMod(inKeyNote, getChromaticNote.length);
	    //If value oversteps the bounds to the right, move to the bottom
	    else if(inKeyNote >= getChromaticNote.length)
		inKeyNote =  inKeyNote % getChromaticNote.length;
	    //Returning the MIDI key code for the number 
	    return getChromaticNote[inKeyNote];
	}
    }
    //Method to play currentNote
    public void play(float volume)
    {
	//If its time to play another note
	if(noteLength == 0)
	{
	    //Play the note
	    instrument.play(instrument.getCurrentNote(), volume);
	}
    }
    //Method to update currentNote
    public void update()
    {
	//If its time to pick another note
	if(noteLength == 0)
	{
	    //Select next note
	    instrument.setCurrentNote(nextNote());
	    //Reset noteLength
	    setNoteLength();
	}
	//If noteLength is not 0
	else
	    //Decrement noteLength
	    noteLength--;
    }
    //Method to set noteLength
    private void setNoteLength()
    {
	//Creating new PoissonVariable
	PoissonVariable var =  new PoissonVariable();
	//Creating random number generator
	Random rand = new Random();
	//Setting noteLength
	noteLength = var.get(rand.nextInt(16)+durationAdjuster);
    }
    //Conducting any phrasing that needs to be done between sections
    public void sectionChange()
    {
	//No phrasing needs to be done for Player.
    }
}
