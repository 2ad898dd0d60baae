/*
 * Checks how startApp decides on ads by calling it again on the running MIDlet. It covers the
 * stored CheckADD flag, the server's reply and the screen that follows. It also covers a resume
 * after a pause, the two answers to the sound prompt, Configuration's default for an unset key,
 * and the high-score table.
 */
package MelnoVio;

import static MelnoVio.MidletRunner.await;
import static MelnoVio.MidletRunner.current;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;

import javax.microedition.lcdui.Displayable;

import org.junit.BeforeClass;
import org.junit.Test;

public class StartTest {

    static ApplicationMidlet midlet;

    @BeforeClass
    public static void startMidlet() throws Exception {
        MidletRunner.start("Yes");
        midlet = ApplicationMidlet.midlet;
    }

    /**
     * Starts the MIDlet again, as the phone does, with the stored flag and the server's reply,
     * which the server holds until startApp has returned; returns whether it returned first.
     */
    static boolean restart(String storedFlag, String reply) throws Exception {
        Displayable before = current();
        Configuration.Set("CheckADD", storedFlag);
        MidletRunner.reply = reply;
        MidletRunner.requests.clear();
        // Setting Isfirsttime makes startApp take its first-start path again.
        midlet.Isfirsttime = true;
        CountDownLatch hold = MidletRunner.hold = new CountDownLatch(1);
        midlet.startApp();
        // The server adds a request only after the latch is released, so an empty list here means
        // startApp returned without waiting for the reply.
        boolean returnedFirst = MidletRunner.requests.isEmpty();
        hold.countDown();
        // Waits for a screen other than the one before, so the loading screen left by the last run
        // does not count.
        await("the loading screen with the prompt", () -> current() != before && MidletRunner.promptShown());
        return returnedFirst;
    }

    @Test
    public void firstRunPostsAndAYesStoresTheFlagAndTakesTheAdPath() throws Exception {
        assertTrue("startApp waited for the server's reply", restart("", "Yes"));
        assertEquals("POST", MidletRunner.requests.get(0));
        assertEquals("Yes", Configuration.Get("CheckADD"));
        assertEquals("Yes", ApplicationMidlet.isRFWP);
        // the full-screen ad stand-in handed on to startMainApp, which shows a loading screen of its own
        assertNotSame(midlet.loadingCanvas, current());
    }

    @Test
    public void anyOtherReplyOrAFailedRequestGoesOnWithoutAds() throws Exception {
        // "No", an empty body and a 500 each still make one request, show the MIDlet's own loading
        // screen and store nothing, so only "Yes" is kept.
        String[] replies = {"No", "", null};
        for (String reply : replies) {
            restart("", reply);
            assertEquals(1, MidletRunner.requests.size());
            assertSame(midlet.loadingCanvas, current());
            assertEquals("", Configuration.Get("CheckADD"));
        }
    }

    @Test
    public void aResumeAfterAPauseKeepsTheScreensAndTheGame() throws Exception {
        // One down and fire open screen 1. After pauseApp, startApp without Isfirsttime keeps the
        // current screen and the same game canvas.
        restart("Yes", "Yes");
        MainCanvas menu = MidletRunner.answerSoundPrompt(-6);
        GameCanvas game = midlet.gc;
        menu.keyPressed(-2);
        menu.keyPressed(-5);
        midlet.pauseApp();
        midlet.startApp();
        assertSame(menu, current());
        assertSame(game, midlet.gc);
        assertEquals(1, menu.Screen);
    }

    @Test
    public void aStoredFlagSkipsTheServerAndTakesTheAdPath() throws Exception {
        // With "Yes" stored, no request is made, so the server's "No" is never read.
        restart("Yes", "No");
        assertTrue(MidletRunner.requests.isEmpty());
        assertNotSame(midlet.loadingCanvas, current());
    }

    @Test
    public void theSoundPromptOpensTheMenuWithSoundOnOrOff() throws Exception {
        restart("Yes", "Yes");
        MainCanvas menu = MidletRunner.answerSoundPrompt(-6);
        assertEquals(1, midlet.sh.isSound);
        assertEquals(1, menu.SoundOption);
        restart("Yes", "Yes");
        menu = MidletRunner.answerSoundPrompt(-7);
        assertEquals(0, midlet.sh.isSound);
        assertEquals(0, menu.SoundOption);
    }

    @Test
    public void aKeyNeverSetReadsEmpty() {
        assertEquals("", Configuration.Get("NeverSet"));
    }

    @Test
    public void theHighScoreTableKeepsTheBestFiveInOrderUntilReset() {
        // Six scores go in mixed order. The 10 is kept while the table has empty rows, then drops
        // out when 100 arrives, leaving the best five in descending order.
        RMSGameScores scores = new RMSGameScores(midlet.Mc);
        scores.resetRecord();
        long[] added = {50, 300, 10, 200, 400, 100};
        for (long score : added) {
            scores.addScore(score, "P" + score, "P" + score);
        }
        scores.printScores();
        assertEquals("[400, 300, 200, 100, 50]", java.util.Arrays.toString(midlet.Mc.iScore));
        assertEquals("P400", midlet.Mc.iFN[0]);
        assertEquals("P50", midlet.Mc.iSN[4]);
        scores.resetRecord();
        scores.printScores();
        assertEquals("[0, 0, 0, 0, 0]", java.util.Arrays.toString(midlet.Mc.iScore));
        assertEquals("***", midlet.Mc.iFN[0]);
    }
}
