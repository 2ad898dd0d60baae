/*
 * Plays a three-frame 40x40 explosion at a fixed point while IsShow is set. At the end it hides
 * itself and moves below the screen, and it ends play if the player has no power left.
 */
package MelnoVio;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

class Blast
{
    public static final int CELLW = 40;
    public static final int CELLH = 40;
    
    GameCanvas canvas;
    int blastx;
    int blasty;
	int Blasttype;
	/**
	 * Counts the frames drawn; it is never reset in this class.
	 */
	public int Startblasttime=0;
    int Index=0;
    Sprite sprite ;
	boolean IsShow;
	public Blast(int x,int y,GameCanvas canvasref)
    {
	                canvas=canvasref;
	                blastx = x;
					blasty = y;
	                sprite = new Sprite(ImageLoder.blast,CELLW,CELLH);
		      
    }
   
        /**
         * Each call draws one frame: frames 0, 1 and 2 are drawn on three calls, then the blast is
         * reset, hidden and moved to HH+50.
         */
        void ShowBlast(Graphics g)
		{
			if(IsShow)
			{
			Startblasttime++;
			sprite.setRefPixelPosition(blastx,blasty);
			sprite.setFrame(Index);
			sprite.paint(g);
			Index++;
                       if(Index==3)
					   {
					     IsShow=false;
					    Index=0;
					   blasty=canvas.HH+50;
					   
					   // switch to the life-end screen
					   if(Player.Power<=0)
					   canvas.Screen=canvas.LIFEEND;
					   
					   }
			}
  
       }
}
