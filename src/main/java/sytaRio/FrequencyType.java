package sytaRio;

public enum FrequencyType {
	//An ENUM type that has the basic members.
	never("Never"), seldom("Seldom"), often("Often"), atSections("At Section Changes");
	
	private final String name;

	private FrequencyType(String initName){
		name = initName;
	}
	
	/**
	 * Returns the display label, for example "At Section Changes" for atSections.
	 */
	public String toString(){
		return name;
	}
}
