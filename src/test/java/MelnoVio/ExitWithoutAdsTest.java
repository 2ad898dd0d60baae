/*
 * Runs ExitTest's exit path on a MIDlet whose server request fails with 500, so the ad flag reads
 * empty.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

public class ExitWithoutAdsTest {

    @BeforeClass
    public static void startMidlet() throws Exception {
        MidletRunner.start(null);
    }

    @Test
    public void exitWithoutTheAdFlagEndsAtOnce() {
        assertEquals("", ApplicationMidlet.isRFWP);
        ExitTest.exitFromTheMenu();
    }
}
