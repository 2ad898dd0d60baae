/*
 * Handles one volley of player shots. The static buletType sets how many parallel bullets SetValue
 * places relative to the player position given to the constructor. paint moves them upward each
 * frame and checks them against the canvas's falling objects. A hit spawns a blast, moves the
 * object below the screen and adds 10 to the score.
 */
package MelnoVio;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Bulet
{
    public static final int CELLW = 5;
    public static final int CELLH = 5;
    
    GameCanvas canvas;
    public Sprite[] sprite = new Sprite[4] ;
	int[] X= new int[4];
	int[] Y= new int[4];
    int Index;
	int Power=10;
	int Xcord; int Ycord;
    /**
     * Shared by all volleys; it selects the layout in SetValue and the sideways drift in paint.
     */
    static int buletType=1;
	/**
	 * While true, paint draws and moves nothing.
	 */
	boolean Isstop=true;
    public Bulet(GameCanvas refcanvas,int xval,int yval)
    {  
	                canvas=refcanvas;
		
					Xcord=xval;
					Ycord=yval;
    }
    /**
     * Type 1 fires one centred bullet, type 2 fires two side bullets, type 3 fires centre plus
     * sides, and types 4 and 5 add a fourth bullet placed on the centre one; any other type
     * creates no sprites. For example, with type 1, X[0] = Xcord + CELLW/2 - 3, which centres the
     * 5 px bullet on the player.
     */
    void SetValue()
    {
     if(buletType==1)
	 {
	  Y[0] = (Ycord)+((Player.CELLH/2)-18);
	  X[0] = Xcord+((Player.CELLW/2)-3);
     sprite[0] = new Sprite(ImageLoder.PlayerBullet,CELLW,CELLH);
	 
	 }
	 else if(buletType==2)
	 {
	 
	  X[0] = Xcord+15;
	  Y[0] = (Ycord)+((Player.CELLH/2)-26);
	  
	  X[1] = Xcord+(Player.CELLW-25);
	  Y[1] = (Ycord)+((Player.CELLH/2)-26);
     sprite[0] = new Sprite(ImageLoder.PlayerBullet,CELLW,CELLH);
	 sprite[1] = new Sprite(ImageLoder.PlayerBullet,CELLW,CELLH);
	 }
	 else if(buletType==3)
	 {
	    Y[0] = (Ycord)+((Player.CELLH/2)-18);
	    X[0] = Xcord+((Player.CELLW/2)-3);

		X[1] = Xcord+15;
	    Y[1] = (Ycord)+((Player.CELLH/2)-26);
	  
	    X[2] = Xcord+(Player.CELLW-25);
	    Y[2] = (Ycord)+((Player.CELLH/2)-26);
        
	    sprite[0] = new Sprite(ImageLoder.PlayerBullet,CELLW,CELLH);
	    sprite[1] = new Sprite(ImageLoder.PlayerBullet,CELLW,CELLH);
	    sprite[2] = new Sprite(ImageLoder.PlayerBullet,CELLW,CELLH);
	 }
	 else if(buletType==4 || buletType==5)
	 {
        Y[0] = (Ycord)+((Player.CELLH/2)-18);
	    X[0] = Xcord+((Player.CELLW/2)-3);
		
		X[1] = Xcord+15;
	    Y[1] = (Ycord)+((Player.CELLH/2)-26);
	  
	    X[2] = Xcord+(Player.CELLW-25);
	    Y[2] = (Ycord)+((Player.CELLH/2)-26);
        
	    X[3] = Xcord+((Player.CELLW/2)-3);
	    Y[3] = (Ycord)+((Player.CELLH/2)-18);
	    sprite[0] = new Sprite(ImageLoder.PlayerBullet,CELLW,CELLH);
	    sprite[1] = new Sprite(ImageLoder.PlayerBullet,CELLW,CELLH);
	    sprite[2] = new Sprite(ImageLoder.PlayerBullet,CELLW,CELLH);
		sprite[3] = new Sprite(ImageLoder.PlayerBullet,CELLW,CELLH);
	 }
	
    }
	/**
	 * Clears and moves off-screen only slots 0 to 2; slot 3 is untouched.
	 */
	void NullSpriteand_ResetXYCords()
	{
	 for(int i =0; i<3;i++)
	    {
		 if(sprite[i]!=null)
		 sprite[i]=null;
		 
         X[i] =-10;
		 Y[i] =-10;
		}
	}
        
    public void paint(Graphics g) 
    {     
		if(Isstop)
	    return;
		
          for(int i =0; i<4;i++)
		  {
		  if(sprite[i]!=null)
          {
          sprite[i].setRefPixelPosition(X[i],Y[i]);
      	  sprite[i].setFrame(Index);
      	  sprite[i].paint(g);
		  }
		   // This runs inside the loop, so per paint each bullet rises 10 px but Y[3] falls by 50
		   // in total, and for types 3 and 4 the side bullets drift outward 4 px.
		   Y[i]=Y[i]-10; Y[3]=Y[3]-10;
                     if(buletType==3 || buletType==4)
					 {
	                   X[1]=X[1]-1;
	                   X[2]=X[2]+1;
					 }				    
		  }  
			     // Runs after the move on each paint; it stops at the first hit, so one paint
			     // removes at most one bullet.
			     Collision();
    }
	/**
	 * Drops any bullet in slots 0 to 2 that has passed the top edge.
	 */
	void Stop()
	{
	 for(int i=0;i<3;i++)
	  {
	   if(sprite[i]!=null)
	   {
	    if(Y[i]<0)
        {
	     sprite[i]=null;
	   }
	   }
	  }
	}
/**
 * Tests every live bullet against every non-null falling object with pixel-level collision; on the
 * first hit it returns true, and it returns false when nothing touches.
 */
boolean  Collision()
        {
          for(int j=0;j<canvas.MAXNOOFFALLINGOBJ;j++)
		  {
		     if(canvas.fallingObj[j]!=null)
			 {
			   for(int i =0; i<4;i++)
			   {
			      if(sprite[i]!=null)
			      {
				  if(sprite[i].collidesWith(canvas.fallingObj[j].sprite,true))
                   {
				  canvas.GenerateBlast( canvas.fallingObj[j].X, canvas.fallingObj[j].Y,0);
				   // Moving the object below the screen takes it out of play; the slot stays in
				   // use.
				   canvas.fallingObj[j].Y=canvas.HH+25;
				   sprite[i]=null;
				  canvas.Score=canvas.Score+10;
	     	      return true;
          
                   }
				   }
			   } 
		    }
	     }
	  return false;
	    }
}
