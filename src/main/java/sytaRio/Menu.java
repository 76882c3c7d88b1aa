/*
 * Abstract screen menu holding shared game, database and font; subclasses draw and poll input.
 */
package sytaRio;

public abstract class Menu {
	
	SytaRio mg;
	Database db;
	CustomFont font;
	
	public abstract void draw();
	public abstract void pollMouseInput(int mouseX, int mouseY);
	public abstract void pollKeyboardInput();
	
}
