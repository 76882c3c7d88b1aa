package sytaRio;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Random;
import java.util.zip.ZipFile;

import org.newdawn.slick.openal.Audio;
import org.newdawn.slick.openal.AudioLoader;
import org.newdawn.slick.util.ResourceLoader;

public class Instrument {
	//All notes from selected instrument
	Audio[] notes;
	//Range for keys
	int range, currentNote, noteLength, chromaticOffset;
	//Whether or not the instrument is able to be treated as not percussion.
	boolean isPitched;
	//Mapping of all notes onto a diatonic scale
	final static boolean conversion[] = {true,false,true,true,false,true,false,true,true,false,false,true};
	
	int inKeyNote, key;
	
	int[] getChromaticNote;
	
	int durationAdjuster;
	
	Player player;
	PlayerType playerType;
	
	public Instrument(String sourceFilePath, boolean isDev, int initKey, PlayerType initPlayerType) {
		
		InstrumentLoader loader = new InstrumentLoader(this, isDev);
		// spec.inst must load first, because range, isPitched and chromaticOffset size the notes
		// and build the scale.
		loader.load(sourceFilePath + "spec.inst");
		
		try {
			notes = new Audio[range];
			for(int i = 0; i < notes.length; i++) {
				// Note files are named 0.ogg through (range-1).ogg and appended directly to
				// sourceFilePath, so the path must end with a separator.
				notes[i] = AudioLoader.getAudio("OGG", ResourceLoader.getResourceAsStream(sourceFilePath + i + ".ogg"));
				
			}
		} catch (IOException e) {
			
			e.printStackTrace();
		}
		
		// Only pitched instruments get a scale. For percussion getChromaticNote stays null, so
		// getDiatonicRange would throw.
		if(isPitched) {
			key = initKey;
			setKey();
			Random rand = new Random();
			// If the scale is empty (range at or below start), nextInt(0) throws
			// IllegalArgumentException.
			inKeyNote = rand.nextInt(getChromaticNote.length);
			currentNote = getChromaticNote[inKeyNote];
		}
		
		playerType = initPlayerType;
		// Any player type other than standard gets a MarkovPlayer.
		if(playerType == PlayerType.standard) { player = new StandardPlayer(this);
		}else {player = new MarkovPlayer(this); }
		
	}	
	
	
	//Create an instrument based on a ZipFile.
	public Instrument(ZipFile zipFile, int initKey, PlayerType initPlayerType) {
		
		// The first line is type,chromaticOffset,range. A type ending in "P" is pitched.
		String[] input = ZipFileLoader.load(zipFile, "spec.inst");
		
		String line[] = input[0].split(",");
		int lineIterator = 0;
		//get the instrument type and adjust.
		String instrumentType = line[lineIterator++];
		// Pitched instruments use durationAdjuster 0 and all others use 3.
		if(instrumentType.endsWith("P")) {
			isPitched = true;
			durationAdjuster = 0;
		}else {
			isPitched = false;
			durationAdjuster = 3;
		}
		
		setChromaticOffset(Integer.parseInt(line[lineIterator++]));
		
		setRange(Integer.parseInt(line[lineIterator++]));
		
		try {
			notes = new Audio[range];
			for(int i = 0; i < notes.length; i++) {
				notes[i] = AudioLoader.getAudio("OGG", zipFile.getInputStream(zipFile.getEntry(i + ".ogg")));
			}
		} catch (IOException e) {
			
			e.printStackTrace();
		}
		
		if(isPitched) {
			key = initKey;
			setKey();
			Random rand = new Random();
			inKeyNote = rand.nextInt(getChromaticNote.length);
			currentNote = getChromaticNote[inKeyNote];
		}
		
		playerType = initPlayerType;
		if(playerType == PlayerType.standard) { player = new StandardPlayer(this);
		}else {player = new MarkovPlayer(this); }
		
	}
	
	//Create the instrument files.
	//Copies the instrument zip file into the '.sytaRio' folder under the path in the 'APPDATA'
	//environment variable and returns the path of the copy, or "" when no copy was made. This
	//relies on a Windows-style environment.
	public static String createInstrumentFiles(String pathToZipFile, int initKey) {
		
		String outputPath = "";
		
		try {
			File in = new File(pathToZipFile);
			
			outputPath = System.getenv("APPDATA") + "\\.sytaRio\\"+in.getName();
			
			// If a file with that name already exists, Files.copy throws and no path is returned.
			Files.copy(in.toPath(), new File(outputPath).toPath());
					
			
		} catch (IOException e1) {
			e1.printStackTrace();
			outputPath = "";
		}
		
		return outputPath;
		
	}
	
	/**
	 * Replaces the player outright, so any state the old player held is dropped.
	 */
	public void newPlayer(PlayerType initPlayerType) {
		playerType = initPlayerType;
		
		if(playerType == PlayerType.standard) { player = new StandardPlayer(this);
		}else {player = new MarkovPlayer(this); }
		
	}
	
	public void changeSection() {
		player.sectionChange();
	}
	
	//When played as a single entity
	public void play(int initNote, float volume){
		notes[initNote].playAsSoundEffect(1.0f, volume, false);
	}
	
	//Player logical playing
	public void playsNow(float volume){
		player.play(volume);
	}
	
	//Update logic
	public void update(){
		player.update();
	}
	
	//Public access to offsets
	public void setChromaticOffset(int initCO){
		chromaticOffset = initCO;
	}
	
	//Get the range of a DIATONIC scale
	public int getDiatonicRange(){
		return getChromaticNote.length;
	}
	
	//Public set to range of accessed instrument
	public void setRange(int initRange){
		range = initRange;
	}
	
	//Initialize a key
	public void setKey(){
		//Create variables for start and range
		int diaRange = 0;
		int i;
		// First note file that is the key root. chromaticOffset 3 and key 5 give start 2, so the
		// scale is files 2, 4, 5, 7, 9, 10, 13, and so on.
		int start = (12 - chromaticOffset + key) % 12;
		// The first pass counts scale notes so the array can be sized exactly; the second pass
		// fills it.
		for(i = start; i < range; i++){
			if(conversion[(i-start)%12]) diaRange++;
		}
		getChromaticNote = new int[diaRange];
		diaRange = 0;
		for(i = start; i < range; i++){
			if(conversion[(i-start)%12]) getChromaticNote[diaRange++] = i;
		}
	}
	
	//Reset the key.
	public void resetKey(int initKey) {
		if(isPitched) {
			key = initKey;
			//override it like above.
			int diaRange = 0;
			int i;
			int start = (12 - chromaticOffset + key) % 12;
			for(i = start; i < range; i++){
				if(conversion[(i-start)%12]) diaRange++;
			}
			getChromaticNote = new int[diaRange];
			diaRange = 0;
			for(i = start; i < range; i++){
				if(conversion[(i-start)%12]) getChromaticNote[diaRange++] = i;
			}
			//the old note may lie outside the new scale, so start from a note in it, as the constructor does.
			randomNewNote();
			currentNote = getChromaticNote[inKeyNote];
		}
		
		newPlayer(playerType);
		
	}
	
	//Get playable range.
	public int getPlayableRange(){
		// For pitched instruments the playable values are positions in getChromaticNote, not note
		// files.
		if(isPitched) return getChromaticNote.length;
		return range;
	}
	
	//Generate a new random note
	public void randomNewNote(){
		// Changes only inKeyNote and leaves currentNote as it was. Does nothing for percussion.
		if(isPitched){
			Random rand = new Random();
			inKeyNote = rand.nextInt(getChromaticNote.length);
		}
	}
	
	//ACCESSOR FUNCTIONS - Note access
	public int getCurrentNote(){
		return currentNote;
	}
	
	//Accessor function to tell if instrument is music or percussion
	public boolean isPitched(){
		return isPitched;
	}
	
	//Accessor function to get access to the current reference note in diatonic scale
	public int getInKeyNote(){
		return inKeyNote;
	}
	//Accessor function for different chromatic scale
	public int[] getGetChromaticNote(){
		return getChromaticNote;
	}
	//get range
	public int getRange(){
		return range;
	}
	
	//MUTATOR FUNCTIONS
	public void setCurrentNote(int initNote){
		currentNote = initNote;
	}

	public void setCurrentInKeyNote(int initInKeyNote){
		inKeyNote = initInKeyNote;
	}
	
	/**
	 * isPitched and durationAdjuster here are the enclosing Instrument's fields, which is the same
	 * object as inst.
	 */
	private class InstrumentLoader extends FileLoader {
		
		Instrument inst;
		boolean isDev;
		
		public InstrumentLoader(Instrument initInst, boolean initIsDev) {
			inst = initInst;
			isDev = initIsDev;
		}
		
		public void load(String fileName) {
			//load up the inputs from an outside file as in super
			super.load(fileName, isDev);
			
			
			String line[] = input[0].split(",");
			int lineIterator = 0;
			//get the instrument type and adjust.
			String instrumentType = line[lineIterator++];
			if(instrumentType.endsWith("P")) {
				isPitched = true;
				durationAdjuster = 0;
			}else {
				isPitched = false;
				durationAdjuster = 3;
			}
			
			inst.setChromaticOffset(Integer.parseInt(line[lineIterator++]));
			
			inst.setRange(Integer.parseInt(line[lineIterator++]));

		}
	}
}
