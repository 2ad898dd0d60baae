/*
 * A collectable shield that falls 5 pixels per paint until Player.CollisionwithSpower sets
 * Isgetpower, and then sticks to the player. Each paint also blocks at most one falling object,
 * subtracting that object's Power from Straingth. It removes itself from the canvas once Straingth
 * runs out or it falls off the screen.
 */
package MelnoVio;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

class SpecialPower {

    public final static int CELLH = 50;// High of cell
    public final static int CELLW = 50;// Width of cell
    public Sprite sprite;
    int SPowerx, SPowery = -10, Index, Straingth = 100;
    boolean Isgetpower;
    GameCanvas canvas;

    public SpecialPower(GameCanvas gameCanvas, int x) {
        canvas = gameCanvas;
        SPowerx = x;
        sprite = new Sprite(ImageLoder.SPower, CELLW, CELLH);
    }

    public void paint(Graphics g) {
        sprite.setRefPixelPosition(SPowerx, SPowery);
        sprite.setFrame(Index);
        sprite.paint(g);

        // Toggles between frames 0 and 1.
        if (Index < 1) {
            Index++;
        } else {
            Index = 0;
        }
        if (Isgetpower == false) {
            SPowery += 5;
        }

        if (Isgetpower == true) {
            // Tracks the player 5 pixels right of its reference point, so canvas.player must be
            // non-null while collected.
            SPowerx = canvas.player.X + 5;
            SPowery = canvas.player.Y;
        }
        Collision();
        Delete();
    }

    void Delete() {

        // Straingth 100 against objects of Power 10+3*id means, e.g., ten hits by id-0 objects use
        // it up.
        if (Straingth <= 0 || SPowery >= canvas.HH) {
            canvas.Spower = null;
        }
    }

    boolean Collision() {

        for (int i = 0; i < canvas.MAXNOOFFALLINGOBJ; i++) {
            if (canvas.fallingObj[i] != null && sprite.collidesWith(canvas.fallingObj[i].sprite, true)) {
                Straingth -= canvas.fallingObj[i].Power;
                // call for blast in case of weapon/arms collide with falling objects,snow,etc.
                canvas.GenerateBlast(canvas.fallingObj[i].X, canvas.fallingObj[i].Y, 3);
                canvas.fallingObj[i].Y = canvas.HH + 25;
                return true;
            }
        }
        return false;
    }
}
