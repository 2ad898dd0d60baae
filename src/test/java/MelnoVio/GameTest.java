/*
 * Plays the game through the canvas's key, pointer and paint methods. The game loop runs on its
 * own, so each test waits for a state with await instead of stepping the loop. One MIDlet, menu
 * and game canvas are shared by every test, and @Before starts a fresh game past the story. To
 * reach a case quickly, tests write score, lives, Power, time, level and falling objects straight
 * into the canvas's fields. Painting onto an off-screen image checks that a screen draws without
 * throwing.
 */
package MelnoVio;

import static MelnoVio.MidletRunner.await;
import static MelnoVio.MidletRunner.current;
import static MelnoVio.MidletRunner.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Form;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The game, driven through its canvas. The host reads only frame 0 of the ship's 8x1 sheet in an
 * overlap test, so the ship is kept on frame 0 wherever it must meet something.
 */
public class GameTest {

    static ApplicationMidlet midlet;
    static MainCanvas menu;
    static GameCanvas gc;

    @BeforeClass
    public static void startMidlet() throws Exception {
        MidletRunner.start(null);
        midlet = ApplicationMidlet.midlet;
        menu = MidletRunner.answerSoundPrompt(-6);
        gc = midlet.gc;
    }

    /** Plays a new game from the main menu and goes past the story. */
    @Before
    public void playPastTheStory() {
        play();
        // The right soft key skips the story and starts the game; the ship's frame is reset only
        // after that.
        gc.keyPressed(-7);
        assertEquals(gc.Game, gc.Screen);
        gc.player.Index = 0;
    }

    /** Fires on the main menu's Play, which shows the story. */
    static void play() {
        // Makes the menu current again whatever screen the last test left up, and clears Screen
        // and the selection so that fire picks option 0, Play.
        ApplicationMidlet.display.setCurrent(menu);
        await("the main menu", () -> current() == menu);
        menu.Screen = 0;
        menu.SelectMenuOption = 0;
        menu.keyPressed(-5);
        await("the game", () -> current() == gc);
        assertEquals(gc.Animation, gc.Screen);
    }

    static boolean tunePlays() {
        return midlet.sh.Continue.getState() == javax.microedition.media.Player.STARTED;
    }

    static int shotsInFlight() {
        int flying = 0;
        for (Bulet bulet : gc.bulet) {
            // Stopped bullets stay in the array, so only the ones not stopped are counted as
            // flying.
            flying += bulet.Isstop ? 0 : 1;
        }
        return flying;
    }

    /** Drops the first falling objects onto the ship, to hit it on one paint after another. */
    static void dropOntoTheShip(int objects) {
        for (int i = 0; i < objects; i++) {
            fallingObject object = gc.fallingObj[i];
            // Places each object 10 pixels right of and 5 pixels above the ship's origin and sets
            // it moving, so it overlaps the ship on the next paints.
            object.X = gc.player.X + 10;
            object.Y = gc.player.Y - 5;
            object.Ismove = true;
        }
    }

    @Test
    public void playShowsTheStoryWithTheTuneAndFireStartsTheGameOnceItIsTyped() {
        play();
        assertTrue(tunePlays());
        // A fire press while the story is still typing is ignored; once isStory is set, fire
        // starts level 1 with 5 lives, 100 Power and 240 on the clock.
        gc.keyPressed(-5);
        assertEquals(gc.Animation, gc.Screen);
        await("the story to be typed", () -> gc.isStory);
        gc.keyPressed(-5);
        assertEquals(gc.Game, gc.Screen);
        assertEquals(1, gc.Level);
        assertEquals(5, gc.Plife);
        assertEquals(100, Player.Power);
        assertEquals(240, gc.time);
    }

    @Test
    public void aShotThatMeetsAFallingObjectDestroysItForTen() {
        int score = gc.Score;
        fallingObject object = gc.fallingObj[0];
        // Puts the object roughly over the middle of the ship and 120 pixels above it, so the shot
        // fired next flies into it.
        object.X = gc.player.X + Player.CELLW / 2 - 10;
        object.Y = gc.player.Y - 120;
        object.Ismove = true;
        gc.keyPressed(-5);
        assertEquals(1, shotsInFlight());
        // A pickup caught in the meantime adds 100, so only the remainder is checked: a gain of
        // 110 still gives 10.
        await("the shot to hit for ten, beside any pickup's hundred", () -> (gc.Score - score) % 100 == 10);
        // A destroyed object is sent to HH + 25, below the bottom of the screen.
        assertEquals(gc.HH + 25, object.Y);
    }

    @Test
    public void aTapOnTheShipFiresADragMovesItAndTheKeysSteerIt() {
        int x = gc.player.X + 5;
        int y = gc.player.Y + 5;
        // A tap inside the ship fires, and the drag then puts the ship exactly at the drag point.
        // Key 54 steers right and -3 steers left, each until it is released.
        gc.pointerPressed(x, y);
        assertEquals(1, shotsInFlight());
        gc.pointerDragged(50, 120);
        assertEquals(50, gc.player.X);
        assertEquals(120, gc.player.Y);
        gc.keyPressed(54);
        await("the ship to move right", () -> gc.player.X > 60);
        gc.keyReleased(54);
        int left = gc.player.X;
        gc.keyPressed(-3);
        await("the ship to move left", () -> gc.player.X < left);
        gc.keyReleased(-3);
        gc.player.Index = 0;
    }

    @Test
    public void aCaughtPickupScoresAHundredAndBetterBulletsLastTenShots() {
        int score = gc.Score;
        // A type 4 pickup is set at the ship's position so it is caught at once, and the canvas
        // then replaces it in the array. The better bullets (type 3) go back to type 1 after ten
        // shots.
        Power pickup = new Power(gc, gc.player.X, 4);
        pickup.Powery = gc.player.Y;
        gc.power[0] = pickup;
        await("the pickup to be caught", () -> gc.power[0] != pickup);
        assertEquals(score + 100, gc.Score);
        assertEquals(3, Bulet.buletType);
        for (int shot = 0; shot < 10; shot++) {
            gc.GenerateBulet();
        }
        await("the bullets to wear off", () -> Bulet.buletType == 1);
    }

    @Test
    public void theSpecialPowerIsCaughtAndStarSendsOutTheRing() {
        // The value written to Sgenerationtime leads the loop to create the special power, which
        // the await then waits for. The ship is dragged under it to catch it, and key 42 releases
        // the ring of shots.
        gc.Sgenerationtime = 189;
        await("the special power", () -> gc.Spower != null);
        SpecialPower special = gc.Spower;
        gc.pointerPressed(gc.player.X + 5, gc.player.Y + 5);
        gc.pointerDragged(special.SPowerx, 60);
        await("the special power to be caught", () -> special.Isgetpower);
        gc.keyPressed(42);
        assertNull(gc.Spower);
        // The ring fills spower with more than 50 shots, and each one is set back to null as it
        // leaves the screen.
        assertTrue(Arrays.stream(gc.spower).filter(shot -> shot != null).count() > 50);
        await("the ring to leave the screen", () -> Arrays.stream(gc.spower).allMatch(shot -> shot == null));
    }

    @Test
    public void theLeftSoftKeyPausesAndResumes() {
        // The left soft key both pauses and resumes, and the tune stops and starts with it. The
        // resume goes through the loop, so the test waits for it.
        gc.keyPressed(-6);
        assertEquals(gc.Pause, gc.Screen);
        assertFalse(tunePlays());
        gc.paint(screen());
        gc.keyPressed(-6);
        await("the game to resume", () -> gc.Screen == gc.Game);
        assertTrue(tunePlays());
    }

    @Test
    public void theInGameMenuSwitchesAutofireAndSoundContinuesAndGoesToTheMenu() {
        gc.keyPressed(-7);
        // -7 opens the in-game menu, where one down and fire switches autofire to 2. The tap
        // position uses that menu's layout: the top is 30 pixels above the main options screen's,
        // and the tap lands on the last pixel row of the third button, Continue. The first tap
        // selects it and the second fires it.
        assertEquals(gc.Settingonback, gc.Screen);
        gc.paint(screen());
        gc.keyPressed(-2);
        gc.keyPressed(-5);
        assertEquals(2, menu.fireoption);
        int step = ImageLoder.batton[1].getHeight() + gc.space;
        int bottomOfContinue = (gc.HH - 100) / 2 - 30 + 2 * step + ImageLoder.batton[1].getHeight() - 1;
        gc.pointerPressed(gc.WW / 2, bottomOfContinue);
        assertEquals(2, menu.SelectSettingOption);
        gc.pointerPressed(gc.WW / 2, bottomOfContinue);
        assertEquals(gc.Game, gc.Screen);
        await("an autofired shot", () -> shotsInFlight() > 0);
        gc.keyPressed(-7);
        // Two ups reach the sound item: the first fire turns the sound off and the second turns it
        // on again. One more up and fire leaves for the main menu.
        gc.keyPressed(-1);
        gc.keyPressed(-1);
        gc.keyPressed(-5);
        assertEquals(0, midlet.sh.isSound);
        assertFalse(tunePlays());
        gc.keyPressed(-5);
        assertTrue(tunePlays());
        gc.keyPressed(-1);
        gc.keyPressed(-5);
        await("the main menu", () -> current() == menu);
    }

    @Test
    public void aLifeEndsAtPowerZeroStarPlaysOnAndTheFifthEndsTheGame() {
        // With Power at 30, three objects bring it to zero and end a life, taking lives from 5 to
        // 4. Star continues with Power back at 100. With one life and Power at 10, a single hit
        // ends the game.
        Player.Power = 30;
        dropOntoTheShip(3);
        await("the life to end", () -> gc.Screen == gc.LIFEEND);
        assertEquals(4, gc.Plife);
        gc.paint(screen());
        gc.keyPressed(42);
        assertEquals(gc.Game, gc.Screen);
        assertEquals(100, Player.Power);
        gc.Plife = 1;
        Player.Power = 10;
        dropOntoTheShip(1);
        await("the game to end", () -> gc.Screen == gc.GameOver);
        gc.paint(screen());
    }

    @Test
    public void theClockCompletesALevelYesPlaysTheNextAndNoSubmits() {
        // A clock at 1 runs out on the next tick, and completing the level raises Level to 2. The
        // left soft key plays the next level with the clock reset to 240. The right soft key opens
        // the name form instead, and Cancel on it returns to the menu.
        gc.time = 1;
        await("the level to complete", () -> gc.Screen == gc.LevelComplete);
        assertEquals(2, gc.Level);
        gc.paint(screen());
        gc.keyPressed(-6);
        assertEquals(gc.Game, gc.Screen);
        assertEquals(240, gc.time);
        gc.time = 1;
        await("the level to complete", () -> gc.Screen == gc.LevelComplete);
        gc.keyPressed(-7);
        await("the name form", () -> current() instanceof Form);
        menu.commandAction(menu.cancel, menu.screen);
        await("the main menu", () -> current() == menu);
    }

    @Test
    public void afterTheLastLevelStarSubmitsTheScore() {
        // At level 5, star on the level-complete screen submits the score rather than going on.
        gc.Level = 5;
        gc.time = 1;
        await("the last level to complete", () -> gc.Screen == gc.LevelComplete);
        gc.paint(screen());
        gc.keyPressed(42);
        await("the name form", () -> current() instanceof Form);
        menu.commandAction(menu.cancel, menu.screen);
        await("the main menu", () -> current() == menu);
    }

    @Test
    public void aSubmittedScoreTakesItsPlaceInTheHighScores() {
        // The table is emptied and given one row of 50. Pickups are cleared so no hundred changes
        // the 120 before the game ends. The entered name is saved, and three downs and fire open
        // the high scores (option 3), whose paint reloads the table, so 120 comes first.
        menu.resetRms();
        menu.addScore(50, "Low", "Low");
        gc.Score = 120;
        Arrays.fill(gc.power, null);
        gc.Plife = 1;
        Player.Power = 10;
        dropOntoTheShip(1);
        await("the game to end", () -> gc.Screen == gc.GameOver);
        gc.keyPressed(42);
        await("the name form", () -> current() instanceof Form);
        menu.txt.setString("Zed's");
        menu.commandAction(menu.ok, menu.screen);
        await("the main menu", () -> current() == menu);
        for (int i = 0; i < 3; i++) {
            menu.keyPressed(-2);
        }
        menu.keyPressed(-5);
        menu.paint(screen());
        assertEquals("[Zed's, Low, ***, ***, ***]", Arrays.toString(menu.iFN));
        assertEquals(120, menu.iScore[0]);
    }
}
