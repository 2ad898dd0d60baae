/*
 * Draws a 32-pixel power-up sprite that falls 5 pixels per paint and flips its frame on each
 * paint. It also offers a pixel-level collision test against the player's sprite.
 */
package MelnoVio;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

class Power {

    public final static int CELLH = 32;// High of cell
    public final static int CELLW = 32;// Width of cell
    public Sprite sprite;
    int Powerx, Powery = 0, Index;
    GameCanvas canvas;

    public Power(GameCanvas gameCanvas, int x, int id) {
        canvas = gameCanvas;
        Powerx = x;
        Index = id;
        sprite = new Sprite(ImageLoder.Power, CELLW, CELLH);
    }

    public void paint(Graphics g) {
        sprite.setRefPixelPosition(Powerx, Powery);

        ChangeIndex();
        sprite.setFrame(Index);
        sprite.paint(g);

        Powery += 5;
    }

    boolean Collision() {
        return sprite.collidesWith(canvas.player.sprite, true);
    }

    /**
     * Frames pair up as 2k and 2k+1, so id picks the pair, e.g. id 4 shows 5, 4, 5...
     */
    void ChangeIndex() {
        if (Index == 0) {
            Index = 1;
        } else if (Index % 2 == 0) {
            Index++;
        } else if (Index % 2 == 1) {
            Index--;
        }
    }
}
