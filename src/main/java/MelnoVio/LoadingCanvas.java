/*
 * Full-screen loading screen. The constructor starts a timer whose ticks advance a progress bar
 * and a tick counter, and each paint draws the bar, then the scaled splash image and the title.
 * After five ticks, if flag is set, a sound prompt appears. Yes or No, from keys or bottom-corner
 * touches, records the choice and hands off to the main canvas.
 */
package MelnoVio;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LoadingCanvas extends Canvas {
	Timer t;
	ApplicationMidlet mmd;
	Image cmlogo;
	Image Main;
	Image name;
	int count = 0;
	public static int HH;
	public static int WW;
	public int blinkPlayer = 2;
	public int Player = 0;
	int MainCanvasApperTime;
	public boolean flag;
	TextWriter textWrite;

	public LoadingCanvas(ApplicationMidlet md, boolean b) {
		setFullScreenMode(true);

		mmd = md;
		flag = b;
		HH = getHeight();
		WW = getWidth();
		System.out.println("HH  "+HH);
		textWrite = new TextWriter();

		startTimer();
		try {
			name = Image.createImage("/MainCavas/name.png");
			name = CommanFunctions.scale(name, WW - 20, HH / 3);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	void startTimer() {
		if (t == null) {
			t = new Timer();
			// The first tick comes after 100 ms, then one every 500 ms. The null check keeps a
			// second call from starting a second timer.
			t.schedule(new LoadingAnimation(this), 100, 500);
		}
	}

	void endTimer() {
		if (t != null) {
			t.cancel();
			t = null;
		}
	}

	public void paint(Graphics g) {
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, WW, HH);
		g.setColor(205, 50, 0);
		// The bar is 100 px wide and centred. Since count runs from 0 to 10, each tick fills 10
		// px; for example, count 4 fills 40 px.
		g.fillRect(WW / 2 - 50, HH - 60, count * 10, 5);
		g.setColor(0, 0, 0);
		g.drawRect(WW / 2 - 50, HH - 60, 100, 5);
		
		 g.setColor(255, 0, 0);
		 g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
		 Font.SIZE_SMALL));

		if (ImageLoder.Main == null) {
			try {
				ImageLoder.Main = Image.createImage("/MainCavas/main.png");
				// The art is used as-is at 240x320 and is scaled to the screen otherwise.
				if(WW!=240||HH!=320)
					ImageLoder.Main =CommanFunctions.scale(ImageLoder.Main,WW,HH);
			} catch (Exception e) {
				System.out.println("MainCanvasApperTime == 9=" + e);
			}
		}
		if (ImageLoder.Main != null){
			g.drawImage(ImageLoder.Main, 0, 0, Graphics.LEFT + Graphics.TOP);
		   g.drawImage(name, WW/2, HH/2, Graphics.HCENTER + Graphics.VCENTER);
		}
		// MainCanvasApperTime counts ticks, so the prompt first shows on the fifth tick, at about
		// 100 + 4×500 = 2100 ms.
		if (MainCanvasApperTime >= 5 && flag) {
			g.setColor(105, 74, 166);
			g.fillRoundRect(10, HH - 55, WW - 20, 45, 20, 20);
			g.setColor(255, 255, 255);
			g.fillRoundRect(15, HH - 52, WW - 30, 39, 20, 20);
			textWrite.paint(g, "Do you Want to play Sound?", WW/2,HH-47, TextWriter.HCENTER, TextWriter.TOP);
			textWrite.paint(g, "Yes",30, HH-25, TextWriter.HCENTER, TextWriter.TOP);
			textWrite.paint(g, "No", WW-30, HH-25, TextWriter.HCENTER, TextWriter.TOP);
	 }


	}

	protected void pointerPressed(int x, int y) {
		MainCanvas.isTouchEnable = true;
		// Touches in the bottom 30 px and within 40 px of an edge act as soft keys: the right
		// corner is No and the left corner is Yes, matching the labels.
		if (x > WW - 40 && y > HH - 30 && flag) {
			keyPressed(Constants.RIGHT_SOFT_KEY);
		} else if (x < 40 && y > HH - 30 && flag) {
			keyPressed(Constants.LEFT_SOFT_KEY);
		}
	}

	public void mypaint() {
		repaint();
		serviceRepaints();
	}

	void Gotomain() {
		System.out.println("Gotomain Comein");
		endTimer();
		mmd.gc.startTimer();
	
		 mmd.CallMainCanvas();
		try {
			ImageLoder.Main = Image.createImage("/MainCavas/false.png");
		} catch (Exception e) {
			System.out.println("MainCanvasApperTime == 9=" + e);
		}

		System.out.println("Gotomain Exit");
	}

	

	public void keyPressed(int keyCode) {
		// Keys are ignored until the sound prompt is visible.
		if (MainCanvasApperTime >= 5 && flag) {
			switch (keyCode) {
			case Constants.RIGHT_SOFT_KEY:
				mmd.Mc.SoundOption = 0;
				mmd.sh.isSound = 0;
				Gotomain();
				break;
			case Constants.LEFT_SOFT_KEY:
				mmd.sh.isSound = 1;
				Gotomain();
				break;
			}

		}

	}

}
