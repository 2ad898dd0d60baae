/*
 * Tests the main menu canvas: moving the selection with keys and taps, the help, options,
 * high-score and about screens, and the two banners' links. Links reach openedUrls through
 * MidletRunner, which reads them from the host's messages. All tests share one menu, so @Before
 * puts it back on screen 0 with option 0 and neither banner selected.
 */
package MelnoVio;

import static MelnoVio.MidletRunner.await;
import static MelnoVio.MidletRunner.jad;
import static MelnoVio.MidletRunner.openedUrls;
import static MelnoVio.MidletRunner.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class MenuTest {

    static final String HOME_PAGE = "http://store.ovi.com/publisher/Example%20Publisher";
    static ApplicationMidlet midlet;
    static MainCanvas menu;
    /**
     * Exceptions that escape any thread are collected here, which lets the banner test check that
     * the refresh threw nothing.
     */
    static final List<Throwable> uncaught = new Vector<Throwable>();

    @BeforeClass
    public static void startMidlet() throws Exception {
        // The handler is installed before the MIDlet starts, so its threads are covered from the
        // start.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> uncaught.add(error));
        MidletRunner.start(null);
        midlet = ApplicationMidlet.midlet;
        menu = MidletRunner.answerSoundPrompt(-6);
    }

    @Before
    public void onTheMainMenu() {
        menu.Screen = 0;
        menu.SelectMenuOption = 0;
        menu.isTopSelected = false;
        menu.isBottamSelected = false;
    }

    /** Moves the selection down to the item and fires on it. */
    static void open(int item) {
        // Each down press moves one item, and the item's index is the Screen number it opens.
        for (int i = 0; i < item; i++) {
            menu.keyPressed(-2);
        }
        menu.keyPressed(-5);
        assertEquals(item, menu.Screen);
    }

    static void awaitUrl(int count) {
        // Waits until count links have been opened, then checks that the latest one is the banner
        // link.
        await("the phone to open a link", () -> openedUrls.size() == count);
        assertEquals(HOME_PAGE, openedUrls.get(count - 1));
    }

    @Test
    public void upAndDownMoveTheSelectionPastTheEndsToTheBannersWhoseLinksFireOpens() {
        // Two downs and one up leave option 1. Two more ups go past option 0 onto the top banner,
        // where fire opens a link and stays on screen 0. Six downs then reach option 5 with the
        // bottom banner selected, and fire there opens the link too.
        menu.keyPressed(-2);
        menu.keyPressed(-2);
        menu.keyPressed(-1);
        assertEquals(1, menu.SelectMenuOption);
        menu.keyPressed(-1);
        menu.keyPressed(-1);
        assertTrue(menu.isTopSelected);
        int opened = openedUrls.size();
        menu.keyPressed(-5);
        awaitUrl(opened + 1);
        assertEquals(0, menu.Screen);
        for (int i = 0; i < 6; i++) {
            menu.keyPressed(-2);
        }
        assertEquals(5, menu.SelectMenuOption);
        assertTrue(menu.isBottamSelected);
        menu.keyPressed(-5);
        awaitUrl(opened + 2);
        assertEquals(0, menu.Screen);
    }

    @Test
    public void helpShowsTheTextWrappedAtItsBreaksScrollsAndTheRightSoftKeyGoesBack() {
        // The help text is split into rows at its # marks, and each row must fit in WW at
        // TextWriter.CELLW pixels per character. Each down press moves helpY up by 5 on the next
        // paint.
        open(1);
        menu.paint(screen());
        List<String> rows = Arrays.asList(menu.HelpTxt);
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("-------------------", "LEFT/Key 4 : move left",
                "UP/Key 2 : move up", "RIGHT/Key 6 : move right", "DOWN/Key 8 : move down", "Ok/Key 5 : To Fire")));
        for (String row : rows) {
            assertFalse(row, row.contains("#"));
            assertTrue(row, row.length() * TextWriter.CELLW <= menu.WW);
        }
        int bottom = menu.helpY;
        menu.keyPressed(-2);
        menu.paint(screen());
        assertEquals("Down scrolls the text up", bottom - 5, menu.helpY);
        menu.keyPressed(-7);
        assertEquals(0, menu.Screen);
    }

    @Test
    public void optionsSwitchTheTuneAndAutofireAndBackReturns() {
        // Fire on the sound item switches it off and then on again, and the same tune Player is
        // checked to start and stop. One down reaches autofire, which switches between 2 and 3.
        // One more down is Back.
        open(2);
        menu.paint(screen());
        Player tune = midlet.sh.Continue;
        menu.keyPressed(-5);
        assertEquals(0, menu.SoundOption);
        assertEquals(0, midlet.sh.isSound);
        menu.keyPressed(-5);
        assertEquals(1, menu.SoundOption);
        assertEquals(Player.STARTED, tune.getState());
        menu.keyPressed(-5);
        assertEquals(0, midlet.sh.isSound);
        assertNotEquals(Player.STARTED, tune.getState());
        menu.keyPressed(-5);
        assertEquals(Player.STARTED, tune.getState());
        menu.keyPressed(-2);
        menu.keyPressed(-5);
        assertEquals(2, menu.fireoption);
        menu.keyPressed(-5);
        assertEquals(3, menu.fireoption);
        menu.keyPressed(-2);
        menu.keyPressed(-5);
        assertEquals(0, menu.Screen);
    }

    @Test
    public void highScoresShowTheSubmittedScoresBestFirstAndResetEmptiesThem() {
        // resetData clears the arrays, so the rows checked after paint come from the screen's own
        // reload. The left soft key on this screen empties the table without leaving it.
        menu.resetRms();
        menu.addScore(500, "Ann", "Ann");
        menu.addScore(700, "Bob", "Bob");
        menu.resetData();
        open(3);
        menu.paint(screen());
        assertEquals("[Bob, Ann, ***, ***, ***]", Arrays.toString(menu.iFN));
        assertEquals("[700, 500, 0, 0, 0]", Arrays.toString(menu.iScore));
        menu.keyPressed(-6);
        assertEquals(3, menu.Screen);
        menu.paint(screen());
        assertEquals("[***, ***, ***, ***, ***]", Arrays.toString(menu.iFN));
        assertEquals("[0, 0, 0, 0, 0]", Arrays.toString(menu.iScore));
    }

    @Test
    public void aboutShowsTheJadsNameVersionAndVendor() throws Exception {
        // The about screen's fields are checked against the built JAD's values; AppVer carries a
        // "Version " prefix.
        open(4);
        menu.paint(screen());
        assertEquals(jad("MIDlet-Name"), ConfigValue.AppNAme);
        assertEquals("Version " + jad("MIDlet-Version"), ConfigValue.AppVer);
        assertEquals(jad("MIDlet-Vendor"), ConfigValue.VenderName);
        menu.keyPressed(-7);
        assertEquals(0, menu.Screen);
    }

    @Test
    public void aTapAnywhereOnAButtonSelectsItAndASecondTapOpensIt() {
        // One step is a button's height plus space. The tap lands on the last pixel row of the
        // third button, so the whole button height counts. The first tap selects the button and
        // the second opens it. On the options screen the buttons start at (HH - 100) / 2, and the
        // tap lands on the first row of the second button, autofire.
        int step = ImageLoder.batton[1].getHeight() + menu.space;
        int bottomOfOption = menu.startMenuYcord + 2 * step + ImageLoder.batton[1].getHeight() - 1;
        menu.pointerPressed(menu.WW / 2, bottomOfOption);
        assertEquals(2, menu.SelectMenuOption);
        assertEquals(0, menu.Screen);
        menu.pointerPressed(menu.WW / 2, bottomOfOption);
        assertEquals(2, menu.Screen);
        int topOfAutofire = (menu.HH - 100) / 2 + step;
        menu.pointerPressed(menu.WW / 2, topOfAutofire);
        assertEquals(1, menu.SelectSettingOption);
        menu.pointerPressed(menu.WW / 2, topOfAutofire);
        assertEquals(2, menu.fireoption);
        // Fire switches autofire back, and one down then fire takes Back to screen 0.
        menu.keyPressed(-5);
        menu.keyPressed(-2);
        menu.keyPressed(-5);
        assertEquals(0, menu.Screen);
    }

    @Test
    public void theBannersStayThroughTheRefreshAndATapOnOneOpensItsLink() throws Exception {
        // Waits 16 seconds so the banner refresh has time to run. The same top image must still be
        // in place, with no uncaught exception. A tap at y 5 falls on the top banner.
        Image top = MainCanvas.topAdd;
        Thread.sleep(16000);
        assertSame(top, MainCanvas.topAdd);
        assertTrue(uncaught.toString(), uncaught.isEmpty());
        int opened = openedUrls.size();
        menu.pointerPressed(menu.WW / 2, 5);
        awaitUrl(opened + 1);
    }
}
