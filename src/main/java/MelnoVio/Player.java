/*
 * Keeps the player's sprite, screen position and health for the game canvas, and turns key and
 * touch input into movement. Key presses only record a direction in KeyPress. Each paint draws the
 * current frame and then calls TimerActiom, which steps the position by Coverdistance within
 * screen bounds and advances the frame through planeani. Dragging moves the sprite directly once a
 * press lands on it. The collision methods read and change the canvas's falling objects and
 * special power, and Power is a static health pool shared by every instance that DeletePlayer
 * checks.
 */
package MelnoVio;

import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Player {

    /**
     * Frame size in pixels; the constructor overwrites both CELLW and CELLH with 20% of screen
     * width, so cells are square, e.g. WW=240 gives 48.
     */
    public static int CELLH = 64;
    public static int CELLW = 64;
    public Sprite sprite;
    int Index;
    int HH;
    int WW;
    int X = WW / 2;
    int KeyPress = 0;
    private Random random;
    int Y = 50;
    static int Power = 100;
    boolean CwithSpower;
    int Coverdistance = 10;
    int animation = 3;                         // call animation of plane 1=lt, 2=rt, 3=straight/mid
    GameCanvas canvas;
    private boolean touchWithUser = false;

    public Player(GameCanvas canvas) {
        this.canvas = canvas;
        WW = canvas.WW;
        HH = canvas.HH;
        random = new Random();
        // scale the players image according to screen size.
        CELLW = (WW * 20) / 100;
        CELLH = (WW * 20) / 100;
        // The sheet is scaled to eight cells in one row, so valid frames are 0..7; the shared
        // ImageLoder.Player image itself is replaced by the scaled copy.
        ImageLoder.Player = CommanFunctions.scale(ImageLoder.Player, CELLW * 8, CELLH);

        sprite = new Sprite(ImageLoder.Player, CELLW, CELLH);
    }

    public void paint(Graphics g) {
        sprite.setRefPixelPosition(X, Y);
        sprite.setFrame(Index);
        sprite.paint(g);
        // Movement is applied after drawing, so a key's effect shows on the next frame.
        TimerActiom();
    }

    protected void keyPressed(int keyCode) {
        // Nothing in this class resets KeyPress, so the player keeps moving in the last direction
        // every frame; Index sets the first frame of the pair that planeani then alternates.
        switch (keyCode) {
            case Constants.UP_KEY:
            case Canvas.KEY_NUM2:
                KeyPress = 1;
                animation = 3;
                Index = 3;
                break;
            case Constants.DOWN_KEY:
            case Canvas.KEY_NUM8:
                KeyPress = 2;
                animation = 3;
                Index = 3;
                break;
            case Constants.LEFT_KEY:
            case Canvas.KEY_NUM4:
                KeyPress = 3;
                animation = 1;
                Index = 0;
                break;
            case Constants.RIGHT_KEY:
            case Canvas.KEY_NUM6:
                KeyPress = 4;
                animation = 2;
                Index = 4;
                break;
        }
    }

    protected void pointerPressed(int x, int y) {               // call one time
        // The hit test treats X,Y as the top-left corner, and strict comparisons mean a touch
        // exactly on an edge does not grab the sprite.
        if (x > X && x < X + CELLW && y > Y && y < Y + CELLH) // check if touching player place/screen
        {
            touchWithUser = true;           // assign touchWithUser="true" which will be used to set player x and y in screens
        }
    }

    protected void pointerReleased(int x, int y) {              // call one time
        touchWithUser = false;
    }

    protected void pointerDragged(int x, int y) {               // call multiple time
        if (touchWithUser) {
            // The reference point jumps to the finger; the offset of the original touch inside the
            // sprite is not kept.
            X = x;
            Y = y;
        }
    }

    /**
     * Each mode toggles between two frames: 1 swaps 0/1, 2 swaps 4/5 and 3 swaps 2/3; an Index
     * outside the mode's pair is left unchanged.
     */
    void planeani() {
        if (animation == 1) {
            Leftani();
        } else if (animation == 2) {
            Rightani();
        } else if (animation == 3) {
            Straightani();
        }
    }

    void Leftani() {
        if (Index == 1) {
            Index = 0;
        } else if (Index == 0) {
            Index = 1;
        }
    }

    void Rightani() {

        if (Index == 4) {
            Index = 5;
        } else if (Index == 5) {
            Index = 4;
        }
    }

    void Straightani() {
        if (Index == 2) {
            Index = 3;
        } else if (Index == 3) {
            Index = 2;
        }
    }

    void TimerActiom() {
        if (KeyPress == 1) {
            // Upward moves stop once Y is 20 or less, so with a step of 10, a Y of 25 goes to 15
            // and stops there.
            if (this.Y > 20) {
                Y -= Coverdistance;
            }
        } else if (KeyPress == 2) {
            // Downward moves keep a 25-pixel margin plus the cell height, e.g. HH=320 and CELLH=48
            // allow moves while Y < 247.
            if (Y < HH - 25 - CELLH) {
                Y += Coverdistance;
            }
        } else if (KeyPress == 3) {
            if (X > 0) {
                X -= Coverdistance;
            }
        } else if (KeyPress == 4) {
            // The sprite may go up to 10 pixels past the right edge before moves stop.
            if ((X + CELLW) < WW + 10) {
                X += Coverdistance;
            }
        }
        planeani();
    }

    /**
     * Checks each falling-object slot with pixel-level collision, handles only the first hit per
     * call and returns whether there was one.
     */
    boolean Collisionwithfobj() {

        for (int i = 0; i < canvas.MAXNOOFFALLINGOBJ; i++) {

            if (canvas.fallingObj[i] != null && sprite.collidesWith(canvas.fallingObj[i].sprite, true)) {
                Power -= 10;
                // call for blast in case of player collide with falling objects,snow,etc.
                canvas.GenerateBlast(canvas.fallingObj[i].X, canvas.fallingObj[i].Y, 3);
                canvas.fallingObj[i].Isdown = false;
                // Parks the object below the screen so it is not hit again; its own Stop then sees
                // Y > HH.
                canvas.fallingObj[i].Y = (canvas.HH + 25);
                return true;
            }
        }
        return false;
    }

    boolean CollisionwithSpower() {
        // A power already collected (Isgetpower true) is not picked up again, and CwithSpower is
        // never cleared in this class once set.
        if (canvas.Spower != null && canvas.Spower.Isgetpower == false) {
            if (sprite.collidesWith(canvas.Spower.sprite, true)) {
                canvas.Spower.Isgetpower = true;
                CwithSpower = true;
                return true;
            }
            return false;
        }
        return false;
    }

    void DeletePlayer() {
        if (Power <= 0) {
            // Only detaches the player from the canvas; Power.Collision and SpecialPower.paint
            // dereference canvas.player, so they must not run after this.
            canvas.player = null;
        }
    }
}
