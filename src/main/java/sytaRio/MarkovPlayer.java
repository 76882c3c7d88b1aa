package sytaRio;

import java.util.Random;

/**
 * Holds one chain per current state. The states are the playable notes followed by extra rest
 * states.
 */
public class MarkovPlayer extends Player {
	//CONSTANTS
	static final float chainChangeChance=0.4f;
	//OBJECT FIELDS
	int numberOfRests;
	MarkovChain[] chain;
	//CONSTRUCTOR
	public MarkovPlayer(Instrument initInstrument) {
		super(initInstrument);
		if(instrument.isPitched()){
			// For a pitched range of 12 this gives 3 rests, so 15 states and 15 chains of 15.
			// Unpitched uses getRange()*4 instead.
			numberOfRests=instrument.getPlayableRange()/4;
		}else{
			numberOfRests=instrument.getRange()*4;
		}
		chain = new MarkovChain[instrument.getPlayableRange()+numberOfRests];
		for(int i=0; i<instrument.getPlayableRange()+numberOfRests; i++){
			chain[i] = new MarkovChain(instrument.getPlayableRange()+numberOfRests);
		}
	}
	
	@Override
	/**
	 * Returns note index number to play next
	 */
	public int nextNote() {
		Random rand=new Random();
		double chance=rand.nextDouble();
		int nextNote=0;
		if(instrument.isPitched()){
			// Pitched rows are indexed by the in-key note and unpitched rows by the current note.
			nextNote = chain[instrument.getInKeyNote()].getNextState(chance);
		}else{
			nextNote = chain[instrument.getCurrentNote()].getNextState(chance);
		}
		return nextNote;
	}

	@Override
	/**
	 * Check to see if the current note can be played by the instrument and play, tell the instrument to 
	 * move to the next note.
	 */
	public void play(float volume) {
		//note either plays or waits
		if(instrument.getCurrentNote()<instrument.getRange()){
			if(instrument.isPitched()){
				instrument.play(instrument.getCurrentNote(),volume);
			}else{
				instrument.play(instrument.getCurrentNote(),volume);
			}
		}
		//find next note and assign it
		if(instrument.isPitched()){
			int newNote;
			newNote=nextNote();
			instrument.setCurrentInKeyNote(newNote);
			
			int[] getChromaticNote=instrument.getGetChromaticNote();
			// In-key indices past the chromatic table become Integer.MAX_VALUE, which the check
			// above treats as a rest.
			if(newNote<getChromaticNote.length){
				newNote=getChromaticNote[newNote];
			}else{
				newNote=Integer.MAX_VALUE;
			}
			instrument.setCurrentNote(newNote);
		}else{
			instrument.setCurrentNote(nextNote());
		}
	}

	@Override
	public void update() {
		Random rand= new Random();
		// There is a 40% chance per update to regenerate one randomly chosen chain.
		if(rand.nextDouble()<chainChangeChance){
			//choose a random pitch from instrument
			int randPitch=rand.nextInt(instrument.getPlayableRange()+numberOfRests);
			//replace it with a new chain
			chain[randPitch] = new MarkovChain(instrument.getPlayableRange()+numberOfRests);		
		}
	}

	@Override
	/**
	 * If section changes, reconstruct all note chains
	 */
	public void sectionChange() {
		// Regenerates every chain.
		for(int i=0; i<instrument.getPlayableRange()+numberOfRests; i++){
			chain[i] = new MarkovChain(instrument.getPlayableRange()+numberOfRests);
		}
	}

}
