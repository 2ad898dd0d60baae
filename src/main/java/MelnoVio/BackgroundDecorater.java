/*
 * Draws one decoration sprite that scrolls down the screen. Its start position comes from a table
 * indexed by place. A counter shared by every instance picks its starting row and animation frame.
 */
package MelnoVio;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

class BackgroundDecorater
{
    public static final int CELLW = 39;
    public static final int CELLH = 38;
    
    GameCanvas canvas;
    private Random random;
    int X,Y,Index;
    Sprite sprite ;
	int place;
	boolean delay;
	/**
	 * Shared by all instances: it rises by one per construction and goes back to 0 at 12, so after
	 * the first pass the values run 1 to 12 in a cycle.
	 */
	static int objno = -1;
	/**
	 * Row 0 holds X and row 1 holds Y, each with seven entries, so place must be 0 to 6.
	 */
	int[][] XYcord={{45,185,140,44,200,150,40},{60,70,160,271,280,200,160}};
	
	public BackgroundDecorater(GameCanvas canvasref,int place,int id)
    {
		         canvas=canvasref;
	                objno++;
				    X=XYcord[0][place];
				  // Only counts 0 to 3 start at the table's Y; later ones start just above the top
				  // edge, at -10.
				  if( objno < 4)
				   Y=XYcord[1][place];
				  else
				   Y=-10;
				  
				  
		// The 11th construction (count 10) always uses frame 0, and the 13th (count 12) uses frame
		// 1 and restarts the count, so the next one gets count 1 and uses the table Y again.
		if(objno == 10)
		          Index=0;
		
		else  if(objno == 12)
			   {
			    Index=1;
			    objno=0;
				}
			else if(objno != 10 && objno != 12 )
				 Index=id;
		
	    sprite = new Sprite(ImageLoder.decorator,CELLW,CELLH);		
    }
    public void paint(Graphics g) 
    {     
    	sprite.setRefPixelPosition(X,Y);
    	sprite.setFrame(Index);
    	sprite.paint(g);
		// Each paint moves the sprite 2 px down.
		Y=Y+2;
    }
  
}
