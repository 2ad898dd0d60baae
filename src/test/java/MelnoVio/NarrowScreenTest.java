/*
 * Starts the MIDlet on a 176 by 220 screen, where the game keeps no top banner. It then opens the
 * game, skips the story and paints one frame, which fails the test if painting throws.
 */
package MelnoVio;

import static MelnoVio.MidletRunner.await;
import static MelnoVio.MidletRunner.current;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class NarrowScreenTest {

    @Test
    public void theGameStartsAndPlaysOnA176PixelWideScreen() throws Exception {
        MidletRunner.start(null, 176, 220);
        MainCanvas menu = MidletRunner.answerSoundPrompt(-6);
        assertNull(GameCanvas.topAdd);
        menu.keyPressed(-5);
        GameCanvas gc = ApplicationMidlet.midlet.gc;
        await("the story", () -> current() == gc);
        gc.keyPressed(-7);
        gc.paint(MidletRunner.screen());
    }
}
