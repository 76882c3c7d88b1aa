package sytaRio;

import org.lwjgl.input.Keyboard;

/**
 * Turns a Keyboard key code into the text it types in a name field: letters, digits and space.
 * Every other key gives "", so no comma can reach the comma-separated database file.
 */
public class KeyInputHandler
{
	public static String interprete(int keyCode)
	{
		// Letter and digit keys are the only ones whose LWJGL name is a single character.
		String name = Keyboard.getKeyName(keyCode);
		if(name != null && name.length() == 1)
			return name.toLowerCase();
		if(keyCode == Keyboard.KEY_SPACE)
			return " ";
		return "";
	}
	
	//Used while Shift is held
	public static String interpreteCapital(int keyCode)
	{
		return interprete(keyCode).toUpperCase();
	}
}
