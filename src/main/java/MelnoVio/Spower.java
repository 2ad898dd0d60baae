package MelnoVio;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

class Spower {

    public final static int CELLH = 5;// High of cell
    public final static int CELLW = 5;// Width of cell
    private final int SCREEN_WIDTH = 240;			// Width of the screen the art is drawn for
    private final int SCREEN_HEIGHT = 320;
    /**
     * STEP_LENGTH is 240 / 22 = 10 pixels moved per frame.
     */
    int CENTER_X = 0, CENTER_Y = 0, STEP_LENGTH = (SCREEN_WIDTH / 22), SPowerx;		// Distance moved per frame
    public Sprite sprite;
    int SPowery = -10, Index, Straingth = 100, sec = 59;
    boolean Isgetpower;
    int angle;
    GameCanvas canvas;

    public Spower(GameCanvas gameCanvas,int x,int y,int startAngle) {
        canvas = gameCanvas;
        CENTER_X=x;
        CENTER_Y=y;
        // The +90 turns the given angle by a quarter turn before the first use.
        angle=startAngle+90;
        sprite = new Sprite(ImageLoder.PlayerBullet, CELLW, CELLH);
    }

    public void paint(Graphics g) {
         // keep the angle within 0~359 degrees
        if (angle >= 360) {
            angle -= 360;
        }  
        
        // move one step along the angle
        CENTER_X = getX() + ((TrigonometricFunctions.COS[angle] * STEP_LENGTH) / 10000);
        // Y is subtracted because screen Y grows downward, so a positive sine moves the shot up.
        CENTER_Y = getY() - ((TrigonometricFunctions.SIN[angle] * STEP_LENGTH) / 10000);
       
       
        sprite.setRefPixelPosition(CENTER_X, CENTER_Y);
        sprite.setFrame(0);
        sprite.paint(g);
        Collision();
    }
    public int getX() {
		
        // get X of bullet
        return CENTER_X;
    }
		
    
    public int getY() {
        
        // get Y of bullet
        return CENTER_Y;
    }

    void Delete() {
    }

    boolean Collision() {

        for (int i = 0; i < canvas.MAXNOOFFALLINGOBJ; i++) {
            if (canvas.fallingObj[i] != null && sprite.collidesWith(canvas.fallingObj[i].sprite, true)) {
                // call for blast in case of weapon/arms collide with falling objects,snow,etc.
                canvas.GenerateBlast(canvas.fallingObj[i].X, canvas.fallingObj[i].Y, 3);
                canvas.fallingObj[i].Y = canvas.HH + 25;
                // Every hit scores 10, and the shot keeps going after it, so it can score again on
                // later frames.
                canvas.Score += 10;
                return true;
            }
        }
        return false;
    }
}
