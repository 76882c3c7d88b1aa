/*
 * Draws a titled list panel with nine visible rows, scroll arrows and an optional apply button, at
 * the left or right screen offset. A ListDisplay holds the scroll and selection state.
 * pollMouseInput changes that state from clicks and can call apply, and draw reads it back. The
 * four constructors differ only in which of the apply text and alternate title they set. apply
 * sets the item name to a loading marker and pushes a frame to the screen at once.
 */
package sytaRio;

import org.lwjgl.opengl.Display;
import org.newdawn.slick.Color;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

public class MenuList {
	static final int leftXOffset=0;
	/**
	 * Every drawn element and hit area is shifted by locX and locY, so this offset moves the whole
	 * panel to the right.
	 */
	static final int rightXOffset=380;
	static final int yOffset=0;
	static final int lineHeight=20;
	/**
	 * Nine rows of 20 pixels span y 100 to 280, between the up arrow area (84 to 94) and the down
	 * arrow area (282 to 300), so arrow clicks never also select a row.
	 */
	static final int displayLines=9;
	Image listBox;
	Image applyButton;
	Image downLeftArrow;
	Image upLeftArrow;
	Image listHighlight;
	String title;
	String applyText;
	String altTitle;
	int locX;
	int locY;
	/**
	 * Each constructor sets this equal to locX; text is drawn 40 pixels to its right.
	 */
	int textLocX;
	ListDisplay listHandler;
	String[] list;
	CustomFont font;
	boolean hasApplyButton;
	boolean hasAltTitle;
	String currentItemName;
	SytaRio mg;
	
	public MenuList(boolean isRight, CustomFont initFont, String initTitle, String[] initList, String initApplyText,SytaRio initMG){
		title=initTitle;
		applyText=initApplyText;
		font=initFont;
		mg=initMG;
		if(isRight){
			locY=yOffset;
			locX=rightXOffset;
			textLocX=locX;
		}else{
			locY=yOffset;
			locX=leftXOffset;
			textLocX=locX;
		}
		try {
			listBox=new Image("res/listBox.png");
			applyButton=new Image("res/applyButton.png");
			downLeftArrow=new Image("res/downLeftArrow.png");
			upLeftArrow=new Image("res/upLeftArrow.png");
			listHighlight=new Image("res/listHighlight.png");
		} catch (SlickException e) {
			e.printStackTrace();
		}
		// The handler is given only the array's length, so later size changes made through
		// incrementInstListSize or decrementInstListSize must keep it in step with list for
		// getCurrentListItem to stay within the array.
		listHandler=new ListDisplay(initList.length,displayLines);
		list=initList;
		hasApplyButton=true;
		hasAltTitle=false;
	}
	
	/**
	 * Without an apply button, applyText stays unset, and draw never reads it because
	 * hasApplyButton is false.
	 */
	public MenuList(boolean isRight, CustomFont initFont, String initTitle, String[] initList,SytaRio initMG){
		title=initTitle;
		font=initFont;
		mg=initMG;
		if(isRight){
			locY=yOffset;
			locX=rightXOffset;
			textLocX=locX;
		}else{
			locY=yOffset;
			locX=leftXOffset;
			textLocX=locX;
		}
		try {
			listBox=new Image("res/listBox.png");
			applyButton=new Image("res/applyButton.png");
			downLeftArrow=new Image("res/downLeftArrow.png");
			upLeftArrow=new Image("res/upLeftArrow.png");
			listHighlight=new Image("res/listHighlight.png");
		} catch (SlickException e) {
			e.printStackTrace();
		}
		listHandler=new ListDisplay(initList.length,displayLines);
		list=initList;
		hasApplyButton=false;
		hasAltTitle=false;
	}
	public MenuList(boolean isRight, CustomFont initFont, String initTitle,String initAltTitle, String[] initList, String initApplyText,SytaRio initMG){
		title=initTitle;
		altTitle=initAltTitle;
		applyText=initApplyText;
		font=initFont;
		mg=initMG;
		if(isRight){
			locY=yOffset;
			locX=rightXOffset;
			textLocX=locX;
		}else{
			locY=yOffset;
			locX=leftXOffset;
			textLocX=locX;
		}
		try {
			listBox=new Image("res/listBox.png");
			applyButton=new Image("res/applyButton.png");
			downLeftArrow=new Image("res/downLeftArrow.png");
			upLeftArrow=new Image("res/upLeftArrow.png");
			listHighlight=new Image("res/listHighlight.png");
		} catch (SlickException e) {
			e.printStackTrace();
		}
		listHandler=new ListDisplay(initList.length,displayLines);
		list=initList;
		hasApplyButton=true;
		hasAltTitle=true;
	}
	
	public MenuList(boolean isRight, CustomFont initFont, String initTitle,String initAltTitle, String[] initList,SytaRio initMG){
		title=initTitle;
		altTitle=initAltTitle;
		font=initFont;
		mg=initMG;
		if(isRight){
			locY=yOffset;
			locX=rightXOffset;
			textLocX=locX;
		}else{
			locY=yOffset;
			locX=leftXOffset;
			textLocX=locX;
		}
		try {
			listBox=new Image("res/listBox.png");
			applyButton=new Image("res/applyButton.png");
			downLeftArrow=new Image("res/downLeftArrow.png");
			upLeftArrow=new Image("res/upLeftArrow.png");
			listHighlight=new Image("res/listHighlight.png");
		} catch (SlickException e) {
			e.printStackTrace();
		}
		listHandler=new ListDisplay(initList.length,displayLines);
		list=initList;
		hasApplyButton=false;
		hasAltTitle=true;
	}
	
	public void draw(){
		// The alternate title appears, in italic bold, only when an alternate title exists and the
		// main title is the empty string.
		if(hasAltTitle&&title.equals("")){
			font.draw(locX+50,locY+30,altTitle,"ITALIC BOLD",Color.black);
		}else{
			font.draw(locX+50,locY+30,title,"BOLD",Color.black);
		}
		// The highlight's y is 100 + locY + 20 × display position, so row 2 of a right panel sits
		// at (400, 140).
		listHighlight.draw(20+locX, 100+locY+lineHeight*listHandler.getDisplayPosition());
		if(!listHandler.isAtBeginning()){
			upLeftArrow.draw(locX,locY);
		}
		if(!listHandler.isAtEnd()){
			downLeftArrow.draw(locX,locY);
		}
		drawText(list, 40+textLocX, 97+locY, listHandler.getDisplayTopPosition(), displayLines);
		// The list box frame is drawn after the text, over it.
		listBox.draw(locX,locY);
		if(hasApplyButton){
			font.draw(115+locX,308+locY,applyText,"BOLD",Color.black);
			applyButton.draw(locX,locY);
		}
	}
	
	public void drawText(String[] list, int textX, int textY, int firstLine, int maxLines){

		// Rows are drawn from firstLine for at most maxLines lines, stopping at the array's end.
		// With 12 items, firstLine 8 and maxLines 9, rows 8 to 11 are drawn at textY, +20, +40 and
		// +60.
		for(int i=firstLine; i<Math.min(list.length, firstLine+maxLines); i++){
			font.draw(textX,textY+(i-firstLine)*lineHeight,list[i],"BOLD",Color.black);
		 }
		}

	public void pollMouseInput(int mouseX,int mouseY) {
		// Up arrow, down arrow and apply are tested as one else-if chain, so a click triggers at
		// most one of them; the row loop below runs on every click.
		if(!listHandler.isAtBeginning()&&mouseX>80+locX&&mouseX<180+locX&&mouseY>84+locY&&mouseY<94+locY){ //If the up arrow is clicked
			listHandler.decrement();
		}else if(!listHandler.isAtEnd()&&mouseX>80+locX&&mouseX<180+locX&&mouseY>282+locY&&mouseY<300+locY){ //If the down arrow is clicked
			listHandler.increment();
		}else if(hasApplyButton&&mouseX>60+locX&&mouseX<195+locX&&mouseY>310+locY&&mouseY<330+locY){
			apply();
		}
		for(int i=0; i<displayLines; i++){
			if(mouseX>20+locX&&mouseX<240+locX&&mouseY>100+lineHeight*i+locY&&mouseY<100+(i+1)*lineHeight+locY){
				listHandler.selectDisplayPosition(i);
			}
		}
	}
	
	public void incrementInstListSize(){
		listHandler.incrementListLength();
	}
	
	public void decrementInstListSize(){
		listHandler.decrementListLength();
	}
	
	public String getCurrentListItem(){
		// Indexes the array by the handler's absolute list position, not by the visible row.
		return list[listHandler.getListPosition()];
	}
	
	/**
	 * Marks the current item as loading, renders main screen to display, and updates to show on screen
	 */
	public void apply(){
		currentItemName="loading...";
		
		mg.render();
		//update to show on screen
		Display.update();
	}
	
	public void setCurrentName(){
		
	}
	
	/**
	 * Stays null until apply has been called once.
	 */
	public String getCurrentItemName(){
		return currentItemName;
	}

}
