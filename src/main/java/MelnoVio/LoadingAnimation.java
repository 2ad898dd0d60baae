/*
 * Each timer tick advances the loading screen's clock, grows its progress count up to 10, and
 * repaints it.
 */
package MelnoVio;

import java.util.TimerTask;

class LoadingAnimation extends TimerTask {
	LoadingCanvas lc;
	public LoadingAnimation(LoadingCanvas lc) {
		this.lc = lc;

	}

	public void run() {
		lc.MainCanvasApperTime++;
		if(lc.count<10)
		    lc.count++;
		lc.mypaint();
	}

}
