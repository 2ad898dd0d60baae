/*
 * Starts the MIDlet while the server answers "Yes", so the ad flag is set. It then answers the
 * sound prompt, moves down to menu option 5, fires, and waits until the host no longer reports
 * this MIDlet as the current one.
 */
package MelnoVio;

import static MelnoVio.MidletRunner.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

    @BeforeClass
    public static void startMidlet() throws Exception {
        MidletRunner.start("Yes");
    }

    /** Fires on the menu's Exit and waits for the host to destroy the MIDlet. */
    static void exitFromTheMenu() {
        MainCanvas menu = MidletRunner.answerSoundPrompt(-6);
        for (int i = 0; i < 5; i++) {
            menu.keyPressed(-2);
        }
        assertEquals(5, menu.SelectMenuOption);
        assertSame(ApplicationMidlet.midlet, MIDletBridge.getCurrentMIDlet());
        // Fire is pressed on a separate daemon thread so the test thread can keep polling even if
        // the handler does not return, and that thread cannot keep the JVM alive.
        Thread fire = new Thread(() -> menu.keyPressed(-5));
        fire.setDaemon(true);
        fire.start();
        await("the MIDlet to be destroyed", () -> MIDletBridge.getCurrentMIDlet() != ApplicationMidlet.midlet);
    }

    @Test
    public void exitWithTheAdFlagGoesThroughTheClosingAd() {
        assertEquals("Yes", ApplicationMidlet.isRFWP);
        exitFromTheMenu();
    }
}
