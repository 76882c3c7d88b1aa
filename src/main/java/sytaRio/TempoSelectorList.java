/*
 * Menu list for picking a tempo band: each entry's position matches the row of the same index in
 * TempoHandler.tempoRanges, with "Random" at 0 pairing with the 20-200 row. Applying redraws a
 * tempo within that band and shows it as "N bpm".
 */
package sytaRio;

public class TempoSelectorList extends MenuList{
    //Constants
    static final String selectTempoList[] = {
		    "Random", 
		    "Grave (20-40 BPM)",     
		    "Lento (40-45 BPM)", 
		    "Largo (45-50 BPM)",        
		    "Larghetto (50-55 BPM)",
		    "Adagio (55-65 BPM)",    
		    "Adagietto (65-69 BPM)", 
		    "Andante moderato (69-72 BPM)",
		    "Andante (73-77 BPM)",      
		    "Andantino (78-83 BPM)", 
		    "Marcia moderato (83-85 BPM)",
		    "Moderato (86-97 BPM)",     
		    "Allegretto (98-109 BPM)",
		    "Allegro (109-132 BPM)",    
		    "Vivace (132-140 BPM)",   
		    "Vivacissimo (140-150 BPM)",
		    "Allegrissimo (150-167 BPM)",
		    "Presto (168-177 BPM)",
		    "Prestissimo (178 BPM and over)",
    };   

    static final String selectTempoTitle = "Select Tempo";
    static final String tempoApplyText = "Apply";

    //Data Members
    TempoHandler tempoHandler;

    //Constructor
    public TempoSelectorList(boolean isRight, CustomFont initFont, TempoHandler initTempoHandler, SytaRio initMG){

	super(isRight, initFont, selectTempoTitle, selectTempoList, tempoApplyText, initMG);
	tempoHandler = initTempoHandler;
	// Label comes from the handler's tempo, not the list, so it reflects whatever tempo is live.
	setCurrentItemName();

    }

    //apply
    public void apply(){
	super.apply();
	// For example, "Allegro" at position 13 uses row {109,132}, so setTempo picks 109 to 131 bpm;
	// at 120 bpm the interval is 30000/120 = 250 and getTempo shows "120 bpm".
	tempoHandler.setTempo(listHandler.getListPosition());
	setCurrentItemName();
    }

    //setCurrentItem
    public void setCurrentItemName(){
	currentItemName = tempoHandler.getTempo();
    }


}
