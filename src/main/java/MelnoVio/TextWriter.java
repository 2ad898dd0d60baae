/*
 * Draws strings with a bitmap font: each character's position in CharLine is used as a frame of a
 * sprite cut from Text.png in 6x8 cells. paint first works out the start point from the anchor
 * constants, then draws the glyphs left to right, one cell apart.
 */
package MelnoVio;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class TextWriter {

    public final static int TOP = 1;
    public final static int BOTTOM = 2;
    public final static int LEFT = 3;
    public final static int RIGHT = 4;
    public final static int HCENTER = 5;
    public final static int VCENTER = 6;
    public final static int CELLH = 8;// High of cell
    public final static int CELLW = 6;// Width of cell
    public Sprite sprite;
    public static Image Text_Image;
    /**
     * A glyph's position in this string is its frame number in Text.png. Characters that are not
     * in it are left blank.
     */
    private String CharLine = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz~!#$%^*()~_+-\\|{}[]:;\"\"<>&,./?=@ 0123456789";
    int X, Y;

    public TextWriter() {
        try {
            // If loading fails, the error is swallowed and Text_Image stays null, which the Sprite
            // constructor below then receives.
            Text_Image = Image.createImage("/Game/Text.png");
        } catch (Exception e) {
        }
        sprite = new Sprite(Text_Image, CELLW, CELLH);
    }

    public void paint(Graphics g, String text, int Xco, int Yco,
            int XANCOR, int YANCOR) {
        setXY(text.length(), Xco, Yco, XANCOR, YANCOR);
        for (int i = 0; i < text.length(); i++) {
            int indexOfChar = CharLine.indexOf(text.charAt(i));
            if (indexOfChar < 0) {
                // Unknown characters are skipped but still use up their cell, so spacing stays
                // fixed.
                continue;
            }

            sprite.setRefPixelPosition(X + (i * CELLW), Y);
            sprite.setFrame(indexOfChar);
            sprite.paint(g);

        }
    }

    int searchchar(char ch) {
        int i;
        // Scans all but the last position; when nothing matches, it returns CharLine.length() - 1.
        for (i = 0; i < CharLine.length() - 1; i++) {
            if (CharLine.charAt(i) == ch) {
                return i;
            }
        }
        return i;
    }

    /**
     * Anchor values that match no constant leave X or Y from the previous call. Example: RIGHT
     * with 5 characters at Xco=100 gives X = 100 - 30 = 70.
     */
    void setXY(int len, int Xco, int Yco, int XANCOR, int YANCOR) {

        if (YANCOR == TOP) {
            Y = Yco;
        } else if (YANCOR == BOTTOM) {
            Y = Yco + CELLH;
        } else if (YANCOR == VCENTER) {
            Y = Yco + (CELLH / 2);
        }
        if (XANCOR == LEFT) {
            X = Xco;
        } else if (XANCOR == RIGHT) {
            X = Xco - (len * CELLW);
        } else if (XANCOR == HCENTER) {
            X = Xco - ((len * CELLW) / 2);
        }
    }
}
