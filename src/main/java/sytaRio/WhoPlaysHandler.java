/*
 * Keeps one on/off flag per instrument, randomly set when built and on each setStructure call,
 * then changed by each update call. Under sections, a countdown triggers a section change on the
 * owner and a full re-roll of the flags. Under any other structure type, each flag may flip
 * independently. getWhoPlays returns the same array these methods write to, so callers see later
 * changes.
 */
package sytaRio;

import java.util.Random;

public class WhoPlaysHandler {  //decides if an instrument plays (through a boolean array) based on a random chance; changes playing instruments at random chance
	
	static final float sectionChance = .55f;
	static final float flowChance = .75f;
	static final float flowChangeChance = .05f;
	static final int sectionCountConstant = 35;
	boolean[] whoPlays;
	StructureType structureType;
	int sectionCount;
	SytaRio mg;
	
	public WhoPlaysHandler(int numberOfInstruments, StructureType initStructureType, SytaRio initMG){
		structureType = initStructureType;
		mg = initMG;
		whoPlays = new boolean[numberOfInstruments];
		Random rand = new Random();
		
		float chance = 0;
		if(structureType == StructureType.flow){
			chance = flowChance;
		}
		else{
			chance = sectionChance;
			// nextInt(15) yields 0 to 14, so a section lasts 35 to 49 countdown steps.
			sectionCount = sectionCountConstant + rand.nextInt(15);
		}
		
		for(int i = 0; i < numberOfInstruments; i++){
			if(rand.nextFloat() < chance){
				whoPlays[i] = true;
			}
			else{
				whoPlays[i] = false;
			}
		}
	}
	
	public boolean[] getWhoPlays(){
		return whoPlays;     
	}
	
	public void setStructure(StructureType initStructureType){
		structureType = initStructureType;
		
		Random rand = new Random();
		
		float chance = 0;
		if(structureType == StructureType.flow){
			chance = flowChance;
		}
		else{
			chance = sectionChance;
			sectionCount = sectionCountConstant + rand.nextInt(15);
		}
		
		for(int i = 0; i < whoPlays.length; i++){
			if(rand.nextFloat() < chance){
				whoPlays[i] = true;
			}
			else{
				whoPlays[i] = false;
			}
		}
	}
	
	public void update(){
		Random rand = new Random();
		// Every type other than sections, flow included, takes this per-flag flipping path.
		if(structureType != StructureType.sections){
			for(int i = 0; i < whoPlays.length; i++){
				if(rand.nextFloat() < flowChangeChance){
					whoPlays[i] = !whoPlays[i];
				}
			}
		}
		else{
			// The counter only decrements while at least 1, so a count of 35 re-rolls on the 36th
			// update call.
			if(sectionCount < 1){
				mg.sectionChange();
				for(int i = 0; i < whoPlays.length; i++){
					if(rand.nextDouble() < sectionChance){
						whoPlays[i] = true;
					}
					else{
						whoPlays[i] = false;
					}
				}
				sectionCount = sectionCountConstant + rand.nextInt(15);
			}
			else{
				sectionCount--;
			}
		}
	}
	
	public StructureType getCurrentStructureType(){
		return structureType;
	}
}
