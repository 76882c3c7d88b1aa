/*
 * Adds a checkbox to each MenuList entry: one flag per list item starts false, drawText paints a
 * box, plus a tick when flagged, for each visible row, and pollMouseInput, after MenuList's own
 * handling, flips the flag at the handler's current position on a click in the box column.
 */
package sytaRio;

import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

public class CheckMenuList extends MenuList {
	
	final static int excessOffsetX = 25;
	
	boolean[] isChecked;
	
	Image check, checkBox;

	public CheckMenuList(boolean isRight, CustomFont initFont, String initTitle, String initAltTitle, String[] initList,
			String initApplyText, SytaRio initMG) {
		super(isRight, initFont, initTitle, initAltTitle, initList, initApplyText, initMG);
		
		textLocX+= excessOffsetX;
		
		isChecked = new boolean[listHandler.getListSize()];
		for(int i = 0; i < isChecked.length; i++) { isChecked[i] = false; }
		
		try {
			check = new Image("res/Check.png");
			checkBox = new Image("res/CheckBox.png");
		} catch (SlickException e) {
			e.printStackTrace();
		}
		
	}
	
	public void drawText(String[] list, int textX, int textY, int firstLine, int maxLines) {

		for(int i = firstLine; i < Math.min(list.length, firstLine + maxLines); i++) {
			// Rows are spaced from textY by their offset from firstLine, so with firstLine 3, i 5
			// and lineHeight 20 the box sits at textY + 40.
			checkBox.draw(locX, textY + (i - firstLine) * lineHeight);
			if(isChecked[i]) {
				check.draw(locX, textY + (i - firstLine) * lineHeight);
			}
		}
	}
	
	public void pollMouseInput(int mouseX, int mouseY){
		
		super.pollMouseInput(mouseX, mouseY);
		
		//toggle the check when a click lands in the checkbox column of a visible row
		for(int i = 0; i < displayLines; i++) {
			if(mouseX > locX + 20 && mouseX < locX + 60 && mouseY > locY + 100 + lineHeight * i && mouseY < locY + 100 + (i + 1) * lineHeight) {
				isChecked[listHandler.getListPosition()] = !isChecked[listHandler.getListPosition()];
			}
		}
	}

}
