package sytaRio;

import java.awt.Font;
import java.io.File;
import java.io.InputStream;
import java.util.HashMap;

import org.newdawn.slick.Color;
import org.newdawn.slick.TrueTypeFont;

/**
 * Maps style names to fonts that are all loaded once at the same point size. The draw methods look
 * a style up by the name given here.
 */
public class CustomFont {
	
	/*
	 * Handles drawing of fonts just so I don't have to keep loading and unloading fonts in
	 * styles and sizes all the time.
	 */
	
	HashMap<String, TrueTypeFont> styles;
	
	int size;
	
	public CustomFont(String[] filePaths, String[] initStyleNames, int initSize, boolean isDev) {
		size = initSize;
		styles = new HashMap<String, TrueTypeFont>();
		
		//resources inside the JAR are looked up from the root
		String pathAddOn = "";
		if(!isDev) { pathAddOn = "/"; }
		
		//run through each path
		for(int i = 0; i < filePaths.length; i++) {
			Font awtFont = null;
			try {
				// Dev builds read the font from disk. Otherwise it comes from the classpath, with
				// a leading "/" so the name resolves from the jar root.
				if(isDev) { awtFont = Font.createFont(Font.TRUETYPE_FONT, new File(pathAddOn + filePaths[i]));
				}else { try(InputStream in = getClass().getResourceAsStream(pathAddOn + filePaths[i])) { awtFont = Font.createFont(Font.TRUETYPE_FONT, in); } }
				awtFont = awtFont.deriveFont(Font.PLAIN, size);
				// Paths and style names are paired by index, so initStyleNames must be at least as
				// long as filePaths. A font that fails to load gets no entry.
				styles.put(initStyleNames[i], new TrueTypeFont(awtFont, true));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public void draw(int locX, int locY, String message, String initStyle) {
		// An unknown or unloaded style gives null from the map, so drawString throws
		// NullPointerException.
		styles.get(initStyle) .drawString(locX, locY, message);
	}
	
	public void draw(int locX, int locY, String message, String initStyle, Color color) {
		styles.get(initStyle) .drawString(locX, locY, message, color);
	}
	
	
	
	
}
