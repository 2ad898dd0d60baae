/*
 * A background effect sprite whose behavior depends on the canvas's BackMode. In space mode it
 * loads the fire animation, picks a random start along the top or a side edge, and on each paint
 * moves 8 pixels down and 8 left or right depending on its frame. In sky mode it moves 5 pixels
 * left per paint and shifts vertically against the player's up or down key.
 */
package MelnoVio;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

class firecloud {

    int CELLH = 41;// High of cell
    int CELLW = 40;// Width of cell
    int firex, firey, cloudx, cloudy, Blasttype;
    public int Startblasttime = 0;
    int Index = 0;
    int WW;
    int HH;
    Sprite sprite;
    int iniX, iniY;
    private Random random;
    static int objno = -1, fx = 50, fy = 0, id = 0, preX = 0;
    int XYcord[][] = {{10, 190, 300, 150, 100, 10, 150, 225, 151, 20}, {40, 60, 30, -50, -75, -20, 5, 0, -25, 1}};
    GameCanvas canvas;

    public firecloud(GameCanvas gameCanvas) {
        canvas = gameCanvas;
        this.WW = canvas.WW;
        this.HH = canvas.HH;
        random = new Random();
        if (canvas.BackMode == canvas.SpaceMode) { // fire background
            CELLW = 40;
            CELLH = 41;
            // Only space mode creates the sprite here.
            sprite = new Sprite(ImageLoder.fireani, CELLW, CELLH);
            setcords();
        }
    }

    void Setcloud() {
        int rnd = Math.abs(random.nextInt());

        // Index ends in 0..2, apart from Integer.MIN_VALUE, which Math.abs leaves negative.
        Index = 0 + ((rnd) % (3));

    }

    void setcords() {
        int rnd = Math.abs(random.nextInt());
        // firex spans -50 to WW+49, e.g. WW=240 gives -50..289.
        firex = 0 + (-100 + rnd % (WW + 100) + 50);
        if (firex > WW / 2) {
            // Past the right edge, the start is clamped to WW and placed up to 149 pixels down the
            // side; otherwise it starts just above the top.
            if (firex > WW) {
                firex = WW;
                int rndY = Math.abs(random.nextInt());
                firey = 0 + (rndY % (150));
            } else {
                firey = -5;
            }
            int rndIndex = Math.abs(random.nextInt());
            // Any value mod 1 is 0, so right-half starts use frame 0 and drift left in paint,
            // while left-half starts use frame 2 and drift right.
            Index = 0 + ((rndIndex) % (1));
        } else {
            if (firex < 0) {
                firex = 0;
                int rndY = Math.abs(random.nextInt());
                firey = 0 + (rndY % (150));
            } else {
                firey = -5;
            }
            int rndIndex = Math.abs(random.nextInt());
            Index = 0 + ((rndIndex) % (1));
            Index = Index + 2;
        }

    }

    void paint(Graphics g) {
        if (canvas.BackMode == canvas.SpaceMode) { // fire background
            sprite.setRefPixelPosition(firex, firey);
            sprite.setFrame(Index);
            sprite.paint(g);

            firey += 8;
            if (Index == 0 || Index == 1) {
                firex -= 8;
            } else {
                firex += 8;
            }

        } else if (canvas.BackMode == canvas.SkyMode) { // cloud background
            sprite.setRefPixelPosition(cloudx, cloudy);
            sprite.setFrame(Index);
            sprite.paint(g);
            cloudx -= 5;
            upDown();
        }

    }

    void upDown() {
        // Clouds move against the player's vertical key, so up moves them down and they appear to
        // scroll past.
        if (canvas.player.KeyPress == 1) {
            cloudy += 5;
        } else if (canvas.player.KeyPress == 2) {
            cloudy -= 5;
        }
    }

}
