/*
 * A falling hazard whose type id (0..6) sets its cell size, image, fall speed and Power (10 +
 * 3*id). It is not drawn or moved until Ismove is set; each paint then draws it, drops Y by its
 * type's speed and cycles frames 0..3. Speeds come from the canvas level and are reloaded when
 * canvas.time is 0. Stop halts it once it passes the bottom, which is where Player, SpecialPower
 * and Spower park it on a hit.
 */
package MelnoVio;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class fallingObject {

    int CELLW = 20;
    int CELLH = 20;
    GameCanvas canvas;
    int Index = 0, X, Y;
    /**
     * Static, so every construction across all instances bumps the same counter, starting from -1.
     */
    static int objno = -1;
    int Power = 10;
    int timedelay;
    int falsey;
    boolean Isdown = true;
    boolean Ismove = false;
    int imgno;
    Sprite sprite;

    public fallingObject(GameCanvas canvas, int Xcord, int Ycord, int id) {
        this.canvas = canvas;
        // E.g. id 2 gives Power 16.
        this.Power += (3 * id);
        this.X = Xcord;
        this.Y = Ycord;
        this.falsey = Ycord;
        setHW(id);
        imgno = id;
        SetSpeed();
        objno++;
    }

    void setHW(int imgno) {
        if (imgno == 0) {
            CELLW = 27;
            CELLH = 27;
        } else if (imgno == 1) {
            CELLW = 24;
            CELLH = 24;
        } else if (imgno == 2) {
            CELLW = 13;
            CELLH = 14;
        } else if (imgno == 3) {
            CELLW = 15;
            CELLH = 30;
        } else if (imgno == 4) {
            CELLW = 15;
            CELLH = 30;
        } else if (imgno == 5) {
            CELLW = 15;
            CELLH = 30;
        } else if (imgno == 6) {
            CELLW = 15;
            CELLH = 30;
        }

        // imgno indexes objectfalling directly; for an id outside 0..6 the size stays at the 20x20
        // default.
        sprite = new Sprite(ImageLoder.objectfalling[imgno], CELLW, CELLH);
    }

    public void paint(Graphics g) {
        if (Ismove) {
            try {
                sprite.setRefPixelPosition(X, Y);
                sprite.setFrame(Index);
                sprite.paint(g);
            } catch (Exception ex) {
                System.out.println("Exception hai = " + ex + "Index = " + Index);
            }

            // downY is indexed by type, so objects on the same level fall at different speeds.
            Y += downY[imgno];

            Move();
        }
        if (canvas.time == 0) {
            SetSpeed();
        }
        Stop();
    }
    /**
     * Field initializers run before the constructor body, so downY exists when the constructor
     * calls SetSpeed; a level outside 1..5 leaves every speed 0.
     */
    int downY[] = new int[7];

    void SetSpeed() {

        if (canvas.Level == 1 || canvas.Level == 2) //easy
        {
            downY[0] = 8;
            downY[1] = 5;
            downY[2] = 3;
            downY[3] = 4;
            downY[4] = 4;
            downY[5] = 2;
            downY[6] = 5;
        } else if (canvas.Level == 3 || canvas.Level == 4) // normal
        {
            downY[0] = 10;
            downY[1] = 7;
            downY[2] = 5;
            downY[3] = 6;
            downY[4] = 5;
            downY[5] = 4;
            downY[6] = 6;
        } else if (canvas.Level == 5) //hard
        {
            downY[0] = 12;
            downY[1] = 9;
            downY[2] = 7;
            downY[3] = 8;
            downY[4] = 6;
            downY[5] = 5;
            downY[6] = 6;
        }
    }

    void Move() {
        if (Index == 3) {
            Index = 0;
        } else {
            Index++;
        }
    }

    void Stop() {
        // Power here is the object's own value, which this class never lowers.
        if (Y > canvas.HH || Power == 0) {
            Ismove = false;
        }
    }

    /**
     * Every 5 calls turns the sprite a quarter turn: 90 degrees at 5, 180 at 10, 270 at 15. The
     * counter then resets, so 270 stays until call 20 sets 90 again.
     */
    void Changedirection() {
        timedelay++;
        int step = 5;
        if (timedelay == step * 1) {
            sprite.setTransform(Sprite.TRANS_ROT90);
        } else if (timedelay == step * 2) {
            sprite.setTransform(Sprite.TRANS_ROT180);
        } else if (timedelay == (step * 3)) {
            timedelay = 0;
            sprite.setTransform(Sprite.TRANS_ROT270);
        }
    }
}
