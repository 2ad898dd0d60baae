/*
 * Plays a one-shot blast at a fixed point. Each Showani call paints the next 40x40 frame of the
 * blast sheet, and after frames 0, 1 and 2 it stops drawing.
 */
package MelnoVio;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

class LevelCompleteani
{
public static final int CELLW = 40;
	public static final int CELLH = 40;
    public int Startblasttime=0;
    int Index = 0;
	int blastx, blasty, Blasttype;
	 GameCanvas canvas;
	 Sprite sprite;
	boolean IsShow = true;
	 
	public LevelCompleteani(GameCanvas canvas, int x,int y) {
		this.canvas = canvas;
		this.blastx = x;
		this.blasty = y;
       
            sprite = new Sprite(ImageLoder.blast,CELLW,CELLH);
        
	}

 void Showani(Graphics g) { 
	    if(IsShow){
        sprite.setRefPixelPosition(blastx,blasty);
        sprite.setFrame(Index);
        sprite.paint(g);
        Index++;
	    }
	    // Index stops at 3 because it only grows while IsShow is true, so later calls draw
	    // nothing.
	    if(Index==3){
       IsShow =false;
	    }  
	}

}
