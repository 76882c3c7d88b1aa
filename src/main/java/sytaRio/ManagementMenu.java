/*
 * Shows a management screen listing items on a scrollable list and lets the user pick a ZIP file
 * through a Swing file chooser. Its ListDisplay holds the scroll and selection state: draw reads
 * that state to place the highlight and arrows, and pollMouseInput changes it. addItem stores the
 * chosen path in filePath.
 */
package sytaRio;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.lwjgl.input.Mouse;
import org.newdawn.slick.Color;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

public class ManagementMenu extends Menu{
	
	static final int lineHeight=20;
	static final int setLinesMax = 9;
	Image downLeftArrow;
	Image upLeftArrow;
	Image listHighlightLeft;
	Image managerWindow;
	ListDisplay list;
	String listTitle;
	String listItem;
	String[] listOutput;
	String filePath;
	
	public ManagementMenu(SytaRio initMG, Database initDB, CustomFont initFont){
		 
		mg=initMG;
		font = initFont;
		db = initDB;
		
		try {
			downLeftArrow=new Image("res/downLeftArrow.png");
			upLeftArrow=new Image("res/upLeftArrow.png");
			listHighlightLeft=new Image("res/listHighlightLeft.png");
			managerWindow=new Image("res/managerWindow.png");
		} catch (SlickException e) {
			e.printStackTrace();
		}
		
		// Empty means no file has been chosen; addItem resets it to this before each attempt.
		filePath="";
	}

	@Override
	public void draw() {
		font.draw(50,30,listTitle,"BOLD",Color.black);
		// Rows are 20 pixels tall from y 100, so display position 3 puts the highlight at y 160.
		listHighlightLeft.draw(20, 100+lineHeight*list.getDisplayPosition());
		if(!list.isAtBeginning()){
			upLeftArrow.draw();
		}
		if(!list.isAtEnd()){
			downLeftArrow.draw();
		}
		mg.drawText(listOutput, 50, 97, list.getDisplayTopPosition(), setLinesMax);
		// Drawn after the list text, so the window graphic lies on top of it.
		managerWindow.draw();
	}


	@Override
	public void pollMouseInput(int mouseX,int mouseY) {
		if(!list.isAtBeginning()&&mouseX>80&&mouseX<180&&mouseY>84&&mouseY<94){ //If the up arrow is clicked
			list.decrement();
		}else if(!list.isAtEnd()&&mouseX>80&&mouseX<180&&mouseY>282&&mouseY<300){ //If the down arrow is clicked
			list.increment();
		}
		// Row i covers y strictly between 100+20i and 120+20i, so y 145 selects row 2 and y
		// exactly 120 selects none.
		for(int i=0; i<setLinesMax; i++){
			if(mouseX>20&&mouseX<240&&mouseY>100+lineHeight*i&&mouseY<100+(i+1)*lineHeight){
				list.selectDisplayPosition(i);
			}
		}
	}
	
	public void pollKeyboardInput(){
		
	}
	
	public void addItem(){
	// Cleared first so a cancelled or out-of-window attempt leaves no stale path.
	filePath="";
	
	//check if mouse was pressed inside the window
	if(Mouse.getEventX()<SytaRio.getWidth()&&Mouse.getEventX()>0&&SytaRio.getHeight()-Mouse.getEventY()>0&&SytaRio.getHeight()-Mouse.getEventY()<SytaRio.getHeight()){
		
		JFileChooser chooser = new JFileChooser();
	    FileNameExtensionFilter filter = new FileNameExtensionFilter("SytaRio ZIP Instruments", "zip");
	    chooser.setFileFilter(filter);
	    // Blocks until the dialog closes, with a new JFrame as parent that is disposed afterwards.
	    JFrame parent = new JFrame();
	    int returnVal = chooser.showOpenDialog(parent);
	    parent.dispose();
	    if(returnVal == JFileChooser.APPROVE_OPTION) {
	       filePath=chooser.getSelectedFile().getAbsolutePath();
	    }
	}
}
	
	public void removeItem(){
		
	}

}
