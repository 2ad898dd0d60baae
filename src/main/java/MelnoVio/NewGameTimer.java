/*
 * On each run, a TimerTask advances the game, steps the menu door animation, then repaints.
 */
package MelnoVio;

import java.util.TimerTask;

class NewGameTimer  extends TimerTask
{
    GameCanvas gc;
    public NewGameTimer(GameCanvas gc)
    {
        this.gc = gc;

    }
 public void run()
    {
        gc.TimerAction();
        gc.md.Mc.Dooropen();
        gc.myPaint();
    }
}
