/*
 * Runs the in-game screens of a falling-object shooter on a full-screen MIDP Canvas: a typed-out
 * story, play, pause and resume, a settings menu, level complete, life end and game over, chosen
 * by the int field Screen. paint hands off to ActionInPaint, which draws the screen that Screen
 * selects and also moves things along from inside drawing (the countdown, level end, door slides,
 * bullet and cloud recycling). TimerAction holds the per-call game logic for play, and startTimer
 * schedules a NewGameTimer every 100 ms. Key and pointer handlers change Screen and game state,
 * and most taps are passed on as keyPressed codes. Falling objects, bullets, pickups and effects
 * live in fixed arrays whose slots are reused or nulled. Banner ads are fetched on background
 * threads through GetAds callbacks or IADView, refreshed every 15 seconds, and the top one is
 * drawn over every frame.
 */
package MelnoVio;

import InneractiveSDK.IADView;

import com.sm.adslib.AdsObserver;
import com.sm.adslib.GetAds;

import java.io.IOException;
import java.util.Random;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameCanvas extends Canvas implements AdsObserver{
	/**
	 * Banners are static and are swapped by the ad threads and callbacks; the next repaint draws
	 * whatever images are current.
	 */
	public static Image topAdd, bottomAdd, messageBox;
	public static String topAddURL = "", bottomAddURL = "";
	/**
	 * The constructor replaces this with 6% of the screen height; drawTop uses it as the y of the
	 * selection highlight and of the "Press #" strip.
	 */
	private int topBorderHeight = 18;
	public GetAds getAds = null;
	Image fontImg;
	/**
	 * Starts at 1 and goes up on every adsReceived call, so odd calls fill the top banner and even
	 * calls fill the bottom one.
	 */
	private int count = 1;
	static int cord;
	static int cord1;


	
/**
 * Values compared against Screen. Story and Settingonback are both 0, and ActionInPaint draws the
 * settings menu for that value.
 */
final int Game = 1;
final int LevelComplete = 2;
final int GameOver = 3;
final int Story = 0;
final int Settingonback = 0;
final int LIFEEND = 9;
// the story screen is shown while Screen == Animation
final int Animation = 4;
final int Resume = 8;
final int Pause = 7;

//backmode
final int SkyMode = -1;
/**
 * BackMode values: background draws the scrolling image only in SpaceMode, and coutrolFC and
 * BackgrondDecorator branch on the mode.
 */
final int SpaceMode = -2;

/**
 * WW and HH hold the canvas size read in the constructor after full-screen mode is set.
 */
int Screen=Animation,WW,HH,BackMode=SpaceMode;
int []backXcord = new int[3];
int []backYcord = new int[3];
public int no,X,Y, index; 
Timer t;int objectgenerationtime= 0;
NewGameTimer mt;

LevelCompleteani Levani[] ;

/**
 * Sizes of the arrays made in the constructor; bullet and pickup spawning only looks for a stopped
 * or empty slot and adds nothing when none is found.
 */
int MAXLEVELANIM = 40;
int MAXNOOFFALLINGOBJ = 70;
int MAXBULET = 30;
int MAXNOOFPOWER =  10;

int PowerGenerationTime = 5;
private Random random;

fallingObject fallingObj[];
Player player;
Blast blast;
SpecialPower Spower;
Bulet bulet[];
Power power[];
int Prefallobj = 5;
Spower spower[];
BackgroundDecorater [] BackDecoration ;
firecloud firecloundanimation [];
int fallingduration = 0;
int Sgenerationtime = 0;
int LevelComTime = 300;
int Spriteno;
/**
 * Level length in countdown steps. showTime lowers time by one every tenth call and prints it as
 * minutes:seconds, so 240 shows as 4:00.
 */
int MaxTime = 240;
int [] LCwidth = new int[2];
int blastx,blasty;
ApplicationMidlet md;
int BackDelay = 0;
int time = MaxTime;
int BackimgNo = 0;
int Objfrom = 0;
boolean Ispause;
int firegeneratetime = 0;
int MaxFc = 6;
boolean backdecofirsttime = true;
/**
 * Typewriter state for Story: row and character index into StoryArr, current row length, per-paint
 * delay counter and the pen position where the next character goes.
 */
int Typeindex = 0,TypeCharat,TLenght,delayintype,Typex=30,Typey = 70;
boolean isStory,storypaint = true;
StringBuffer StrBuffer;
int[] menuimgycord = new int[2];
int Alerttime;
 
// alert parameter

int Score = 0;
/**
 * Lives left; Game_Over takes one per lost power bar and switches to GameOver at zero.
 */
int Plife = 5;
int Level=1;

Font font;
TextWriter textWrite;
String []StoryArr;
Image backButton;
	int narrowScreenWidth = 176;
	int space = 5;
	int buttonWidth = 0;
	boolean isTopSelected;
	boolean isBottamSelected;
	int MaxLevel = 6;
	/**
	 * Next Levani slot to fill in Ani_onlevcom; nullani clears the array and sets this back to 0.
	 */
	int onlevelcomobjno = 0;
    public GameCanvas(ApplicationMidlet md){
    	this.md = md;  
		setFullScreenMode(true);
        // Read after setFullScreenMode so the size covers the whole display rather than the area
        // left by the title and commands.
        HH = getHeight();WW = getWidth();
        fallingObj = new fallingObject[MAXNOOFFALLINGOBJ];
      	bulet = new Bulet[MAXBULET];
      	power = new Power[MAXNOOFPOWER];
      	BackDecoration = new BackgroundDecorater[4];
      	firecloundanimation = new firecloud[MaxFc];
      	Levani = new LevelCompleteani[MAXLEVELANIM];
		// The canvas passes itself as the observer, so banners from this loader arrive through
		// adsReceived.
		getAds = new GetAds(ApplicationMidlet.midlet, ConfigValue.SmIdint, WW, HH, ConfigValue.OnOffPath, this);
      	player = new Player(this);
      	spower = new Spower[60];
      	random = new Random();
      	font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
      	// Story text is wrapped into rows no wider than WW-70 pixels in the small monospace font;
      	// Story prints these rows one character at a time.
      	StoryArr = CommanFunctions.getTextRows(Constants.story, font, WW-70);
		// Used as a half-width in getSelectedMenuOption, so the menu hit area is centre ± 80% of
		// the width and takes in the whole row.
		buttonWidth = (int) CommanFunctions.getPercentage(WW, 80);
		topBorderHeight = (int) CommanFunctions.getPercentage(HH, 6);
      	LCwidth[0] = WW/2;LCwidth[1] = 0;
      	try{
		backButton = Image.createImage("/back.png");
      	// On screens of narrowScreenWidth or less the back button is scaled to 30 px tall; its
      	// size sets the bottom-corner tap areas in pointerPressed.
      	if(WW <= narrowScreenWidth){
      	backButton = CommanFunctions.scale(backButton, backButton.getWidth(), 30);
      	}
      	
      	// Wider screens get bundled banner images, scaled to WW-40 by 10% of the height, which
      	// show until an ad replaces them.
      	if (WW > narrowScreenWidth) {
			int tenPer = (int) CommanFunctions.getPercentage(HH, 10);

			topAdd = Image.createImage("/templateRes/topadd.png");
			topAdd = CommanFunctions.scale(topAdd, WW - 40, tenPer);

			bottomAdd = Image.createImage("/templateRes/bottamad.png");
			bottomAdd = CommanFunctions.scale(bottomAdd, WW - 40, tenPer);
		}
		}catch(IOException ex){ex.printStackTrace();}
      	// Order matters: falling objects must exist before FallingHanduler reads their Ismove
      	// flags, and player before GenerateBulet1 places every bullet at the player.
      	// FallingHanduler runs here with objectgenerationtime and fallingduration both 0, so the
      	// first wave is placed during construction.
      	SetbackYcord();
      	BackgrondDecorator();
      	GenerateFallingobj();
      	blast = new Blast(10,10,this);
      	FallingHanduler();
      	GenerateFC();
      	GenerateBulet1(); 
      	// The story starts below the top banner; screens of narrowScreenWidth (176 pixels) or
      	// less load no template banner and keep the default.
      	if(topAdd != null) Typey=topAdd.getHeight() + 10;
      	textWrite = new TextWriter();
        StrBuffer = new StringBuffer();
      	md.sh.countinue_Sound();
      	md.sh.On_eventSound();
		// One ad request now, then advertisementTimer repeats it every 15 seconds.
		getAdd();
		advertisementTimer();
    }

private void advertisementTimer() {
	// The thread sleeps 15 s and then requests new banners, with no stop flag; only an interrupt
	// ends the loop.
	new Thread(new Runnable() {

		public void run() {
			try {
				while (true) {
					Thread.sleep(15 * 1000);
					getAdd();
				}

			} catch (InterruptedException ex) {
				ex.printStackTrace();
			}
		}
	}).start();
}

private void getAdd() {

	// Picks the provider: the GetAds thread when the two midlet strings match (case ignored),
	// otherwise two IADView requests.
	if(ApplicationMidlet.isRFWP.equalsIgnoreCase(ApplicationMidlet.pasString))
	getAds.getAdsBannerInThread(false);
	else 
		getAddFromInner();
}

private void getAddFromInner() {

// Top and bottom banners come from two separate requests; a null result keeps the old image. Any
// exception is swallowed, so a failure after the first request leaves only the top banner updated.
new Thread(new Runnable() {

	public void run() {
		try{
			Vector v1 = IADView.getBannerAdData(md);
			if (v1 != null) {
				topAdd = (Image) v1.elementAt(0);
				System.out.println("topAdd  "+topAdd.getHeight());
				topAddURL = (String) v1.elementAt(1);

			}
			
			Vector v2 = IADView.getBannerAdData(md);
			if (v2 != null) {
				bottomAdd = (Image) v2.elementAt(0);
				bottomAddURL = (String) v2.elementAt(1);
			}
			myPaint();
		}
		catch (Exception e) {} 
	}
}).start();
}


// for sm add calling this method

public void adsReceived(Vector vector, GetAds obj) {

	try {
		System.out.println("adsReceived " + vector);
		// A usable reply holds the image at index 0 and its URL at index 1; shorter or null
		// replies change no banner.
		if (vector != null && vector.size() >= 2) {

		if (count % 2 != 0) {
			topAdd = (Image) vector.elementAt(0);
			topAddURL = (String) vector.elementAt(1);
			System.out.println("topAddURL recive " + topAddURL);
		} else {
			bottomAdd = (Image) vector.elementAt(0);
			bottomAddURL = (String) vector.elementAt(1);
			System.out.println("bottomAddURL recive " + bottomAddURL);
		}
		}

		// count goes up even when the reply was ignored, so a failed ad changes which banner the
		// next reply replaces.
		myPaint();
		count++;
	} catch (Exception e) {

	}
}


	public void adsReceivedError(int msgId) {
		
		
	}

	
	void setpauseani(){
		// Parks the door images off screen. menu[0] is drawn bottom-anchored at HH plus its
		// height, so it sits fully below the screen; menu[1] is drawn top-anchored at minus its
		// height, so it sits fully above. anicloseDoor and Resumeopen slide them from there.
		menuimgycord[0] = HH+ImageLoder.menu[0].getHeight();menuimgycord[1] = 0-ImageLoder.menu[1].getHeight();
	}
	void GenerateFC(){
		for(int i=0;i<MaxFc;i++){
		firecloundanimation[i] = new firecloud(this);	
		}
	}
	void coutrolFC(Graphics g){
		// Goes up once per call and is zeroed after a refill, so at most one cloud is created per
		// call, and the next needs at least five more calls.
		firegeneratetime++;
		for(int i=0;i<MaxFc;i++){
			if(firecloundanimation[i] !=  null){
			firecloundanimation[i].paint(g);
			// In space mode a cloud that leaves by the left or the bottom frees its slot; in sky
			// mode the cloud is moved back to the right edge and keeps its slot.
			if(BackMode == SpaceMode){
				if(firecloundanimation[i].firex+firecloundanimation[i].CELLW<0 || firecloundanimation[i].firey > HH){
				   firecloundanimation[i] = null;	
				}
			}
			else if(BackMode == SkyMode){
				if(firecloundanimation[i].cloudx+firecloundanimation[i].CELLW<0 || firecloundanimation[i].cloudy+firecloundanimation[i].CELLH>HH){
					firecloundanimation[i].cloudx = WW;
				}
			}
			}
			if(firecloundanimation[i] == null && firegeneratetime >=5){
				firecloundanimation[i] = new firecloud(this);
				firegeneratetime = 0;
			}
		}
	}
	void BackgrondDecorator(){
		// The first call builds four decorations (space mode only); later calls replace any
		// decoration that has moved below twice the screen height.
		if(backdecofirsttime){
			if(BackMode == SpaceMode){
				int Ctype ;
				int type,layer;

				for(int i=0;i<4;i++){
					// type is 0..5, and layer is drawn from 2, 3, 4 with 4 clamped to 3, so layer
					// is 3 two times in three.
					Ctype = Math.abs(random.nextInt());
					 type = 0+Ctype%6;
					Ctype = Math.abs(random.nextInt());
					 layer = 2+Ctype%3;
					 if(layer>3){layer = 3;}
					BackDecoration[i] = new BackgroundDecorater(this,type,layer);
				}
			}
			backdecofirsttime = false;
		}
		else {
			int Ctype ;
			int type,layer;
			for(int i=0;i<4;i++){
				if(BackDecoration[i] != null){
					if(BackDecoration[i].Y>HH*2  ){
					Ctype = Math.abs(random.nextInt());
					type = 0+Ctype%6;
						 BackDecoration[i] = null;
					Ctype = Math.abs(random.nextInt());
					 layer = 2+Ctype%3;
					 if(layer>3){layer = 3;}
					BackDecoration[i] = new BackgroundDecorater(this,type,layer);
					}
			}
		}
		}
	}
	void Play_con_Sound(){
	// Loops the background music only when it isn't already playing, so repeated calls don't
	// restart it.
	if(md.sh.Continue.getState() != md.sh.Continue.STARTED){
		  md.sh.playSound(-1, md.sh.Continue);
	  }
	}
	void StopSound(){
		if(md.sh.Continue.getState() == md.sh.Continue.STARTED ){
			md.sh.stopSound(md.sh.Continue);
		}
	}
	void startTimer(){
        // The null check keeps a second call from adding another timer; the task first runs after
        // 100 ms and then every 100 ms.
        if (t == null) {
    	t = new Timer();
    	mt = new NewGameTimer(this);
    	t.schedule(mt, 100, 100);
        }
    }

    void endTimer(){
        if(t != null){
            // A cancelled java.util.Timer can't schedule again, so t is cleared to let startTimer
            // build a new one.
            t.cancel(); 
            t = null;
        }
        myPaint();
    }

	 void Story(Graphics g){
		 	String s = "w";
		 	// The white background is painted only on the first paint after Storyreset; later
		 	// paints add just the new character on top.
		 	if(storypaint){md.Mc.Whiteback(g);storypaint = false;}
		 	if(isStory!=true){
			TLenght=StoryArr[Typeindex].length();
			delayintype++;
			// delayintype goes to 1 and back to 0 on the same paint, so one character is typed per
			// paint.
			if(delayintype == 1){
			g.setColor(0, 0, 0);
			if( TypeCharat<StoryArr[Typeindex].length()){
			 s = StoryArr[Typeindex].charAt(TypeCharat)+"";}
			g.drawString("press/touch", WW/2, HH-20, Graphics.HCENTER | Graphics.BOTTOM);
			textWrite.paint(g, s,Typex,Typey,TextWriter.HCENTER,TextWriter.TOP);
			StrBuffer.append(s);
			// Each character moves the pen 7 px right. At the end of a row (first eight rows only,
			// via Typeindex<8) the pen goes back to x 30 and down 15 px, and '@' marks the row
			// break in StrBuffer.
			Typex = Typex+7;
			if(TypeCharat<TLenght){
				TypeCharat++;
			}
			if(Typeindex<8 && TypeCharat == TLenght){
			 Typeindex++;
			 StrBuffer.append('@');
			TypeCharat = 0;
			Typex = 30;
			Typey = Typey+15;
			}
			delayintype = 0;
			// isStory becomes true once TypeCharat on the last row reaches its length minus one;
			// after that OK or a tap moves on to Game.
			if(Typeindex == StoryArr.length-1 &&TypeCharat == TLenght-1){
		    	 isStory = true;
		    	 }
		 	}
			}
			textWrite.paint(g, "Next ", WW-8, HH-33, TextWriter.RIGHT, TextWriter.BOTTOM);
		     }
	 /**
	  * Returns to the story screen at its start; Typey goes back to 60, not the banner-based value
	  * the constructor may have set.
	  */
	 void Storyreset(){
		 Screen = Animation;
		 isStory=false;
		 storypaint = true;
		   Typeindex = 0;
		   TypeCharat = 0;
		   Typex = 30;
		   Typey=  60; 
	 }
	/**
	 * serviceRepaints waits until the queued paint has run, so callers on other threads see the
	 * frame drawn before they go on.
	 */
	void myPaint(){
		paintCount++;
		repaint();
		serviceRepaints();
	}
	int paintCount;
    public void paint(Graphics g){
		ActionInPaint(g);
	}
    
    void ActionInPaint(Graphics g){
		// The checks are separate ifs, not else-if: when Resume sets Screen to Game, the Game
		// block below also draws in the same paint.
		if(Screen==Animation){Story(g);}
		if(Screen==Resume){
			background(g);
			coutrolFC(g);
			paintDeco(g);
			ShowPlayer(g);
			Resume(g);
		}
		if(Screen==Game){
			background(g);
			coutrolFC(g);
			paintDeco(g);			
			displayFallingobj(g);
			Drawbulet(g);
			ShowPlayer(g);
			Showblast(g);
			DisplayPower(g);
			DrawSpower(g);
			ShowSpecialPower(g);
			Alert(g);
		}
		if(Screen==Pause){
			PauseResume(g);
		}
		if(Screen==LevelComplete){
			LevelComplete(g);
		}
		if(Screen == Settingonback){Setting(g);}
		if(Screen == LIFEEND){Life_end(g);}
		if(Screen == GameOver){Game_End(g);}
		// Banner and back button are drawn last so they sit over every screen.
		drawTop(g,topBorderHeight);
	
		if(MainCanvas.isTouchEnable)
			g.drawImage(backButton, WW, HH, Graphics.RIGHT | Graphics.BOTTOM);
	}

	private void drawTop(Graphics g, int y) {
		if (topAdd != null) {

			if (isTopSelected) {
				g.setColor(Constants.selectedAdsColorCode);
				// The highlight starts at topBorderHeight, while the banner itself is drawn from y
				// 0.
				g.fillRect(0, y, WW, topAdd.getHeight() + 5);
			}

			g.drawImage(topAdd, WW / 2, 0, Graphics.HCENTER | Graphics.TOP);
			
			if(!MainCanvas.isTouchEnable){
				g.setColor(0xffffff);
				g.fillRect(0, y+5+topAdd.getHeight(), WW, font.getHeight() + 2);
				g.setColor(0x000000);
				g.drawString("Press # for click ", WW/2, y+6+topAdd.getHeight(), Graphics.HCENTER | Graphics.TOP);
			}
		}
		
	}

	public void drawBottom(Graphics g, int y) {
		// cord1 keeps the last bottom offset passed in.
		cord1 = y;
		if (bottomAdd != null) {

			if (isBottamSelected) {
				g.setColor(150, 200, 0);
				// The highlight box starts 2 px above the banner and is 4 px taller, leaving a
				// border around it.
				g.fillRect(0, HH - (bottomAdd.getHeight() + y + 2), WW,
						bottomAdd.getHeight() + 4);
			}
			g.drawImage(bottomAdd, WW / 2, HH - y, Graphics.HCENTER
					| Graphics.BOTTOM);
		}
	}
	
	void Game_Over(){
		
		if(player.Power<=0 && Plife>0){
			// Only an on-screen player costs a life. Moving the player to WW+50 makes later calls
			// skip the decrement while power stays at or below 0, so one loss costs exactly one
			// life.
			if(player.X<WW && player.X>0 ){
		       Plife--;
			}
		  player.X=WW+50;
		  player.Y = HH+50;
		  if(Plife==0){
			  Screen = GameOver;
			  md.score = Score;
		  }
		}
	}
	/**
	 * Puts the player back, refills power to 100 and sets fire option 3, which the settings menu
	 * shows as "Autofire off".
	 */
	void Replay(){
		Reset();
		player.Power = 100;
		Screen = Game;
		md.Mc.fireoption = 3;
	}
	void Life_end(Graphics g){
		g.setColor(220, 180,  101);
		g.fillRoundRect(10, HH/2-30, WW-20, 60,0, 0);
		g.setColor(196, 196, 196);
		g.fillRoundRect(15, HH/2-25, WW-30, 50,0, 0);
		textWrite.paint(g, "Life end", WW/2, HH/2-10, TextWriter.HCENTER, TextWriter.TOP);
		if(!MainCanvas.isTouchEnable)
		textWrite.paint(g, "Press (*) for Play again", WW/2, HH/2+5, TextWriter.HCENTER, TextWriter.TOP);
		else 
		textWrite.paint(g, "Tap here for Play again", WW/2, HH/2+5, TextWriter.HCENTER, TextWriter.TOP);
		
	}
	 void Game_End(Graphics g){
		g.setColor(220, 180,  101);
		g.fillRoundRect(10, HH/2-30, WW-20, 60,0, 0);
		g.setColor(196, 196, 196);
		g.fillRoundRect(15, HH/2-25, WW-30, 50,0, 0);
		textWrite.paint(g, "Game Over", WW/2, HH/2-10, TextWriter.HCENTER, TextWriter.TOP);
		if(!MainCanvas.isTouchEnable)
		textWrite.paint(g, "Press (*) to Submit the Score", WW/2, HH/2+5, TextWriter.HCENTER, TextWriter.TOP);
		else 
		textWrite.paint(g, "Tap here to Submit the Score", WW/2, HH/2+5, TextWriter.HCENTER, TextWriter.TOP);
	}
	
	void paintDeco(Graphics g){
		for(int i=0;i<4;i++){
			if(BackDecoration[i] != null){
			BackDecoration[i].paint(g);	
			}
	     }
	}
	 void LevelComplete(Graphics g){
		g.setColor(220, 180,  101);
		g.fillRoundRect(15, 40, WW-30, 120,0, 0);
		g.setColor(220, 180,  101);
		
        // Side bars run from y 40 down to the bottom box at HH-62, framing the message and button
        // areas.
        g.fillRoundRect(15, 40, 5, HH-62,0, 0);
        g.fillRoundRect(WW-20, 40, 5, HH-62,0, 0);
        
       g.setColor(255, 255, 255);
       g.fillRoundRect(20, 40+3, WW-40, 120-6,0, 0);
		g.setColor(220, 180,  101);
		g.fillRoundRect(15, HH-62, WW-30, 45,0, 0);
		g.setColor(196, 196, 196);
		g.fillRoundRect(20, HH-62+3, WW-40, 45-6,0, 0);
		
		int mesegeY = 50;
		
		// Yes/No appear only below MaxLevel. showTime has already raised Level when this screen
		// appears, so the Level 2 message follows finishing level 1.
		if(Level<MaxLevel){
			textWrite.paint(g, "Level Completed", WW/2, HH-55, TextWriter.HCENTER, TextWriter.TOP);
			textWrite.paint(g, "Do You want to Play Next Level?", WW/2, HH-45, TextWriter.HCENTER, TextWriter.TOP);
			textWrite.paint(g, "Yes", 30, HH-30, TextWriter.HCENTER, TextWriter.TOP);
			textWrite.paint(g, "No", WW-30, HH-30, TextWriter.HCENTER, TextWriter.TOP);
		}
		textWrite.paint(g, "MESSEGE", WW/2, mesegeY, TextWriter.HCENTER, TextWriter.TOP);
		if(Level == 2){
		textWrite.paint(g, "It was an easy one.", WW/2, mesegeY+15, TextWriter.HCENTER, TextWriter.TOP);
		textWrite.paint(g, "Be ready for more.", WW/2, mesegeY+25, TextWriter.HCENTER, TextWriter.TOP);
		textWrite.paint(g, "challenges.", WW/2, mesegeY+35, TextWriter.HCENTER, TextWriter.TOP);
		}
		else if(Level == 3){
		textWrite.paint(g, "Good going.", WW/2, mesegeY+15, TextWriter.HCENTER, TextWriter.TOP);
		textWrite.paint(g, "Keep your spirits high.", WW/2, mesegeY+25, TextWriter.HCENTER, TextWriter.TOP);
		}
		else if(Level == 4){
		textWrite.paint(g, "Doing great.", WW/2, mesegeY+15, TextWriter.HCENTER, TextWriter.TOP);
		textWrite.paint(g, "Target is getting closer.", WW/2, mesegeY+25, TextWriter.HCENTER, TextWriter.TOP);
		}
		else if(Level == 5){
		textWrite.paint(g, "You are the tough one.", WW/2, mesegeY+15, TextWriter.HCENTER, TextWriter.TOP);
		textWrite.paint(g, "Keep it up.", WW/2, mesegeY+25, TextWriter.HCENTER, TextWriter.TOP);
		}
		else if(Level == MaxLevel){
		textWrite.paint(g, "You proved yourself.", WW/2, mesegeY+15, TextWriter.HCENTER, TextWriter.TOP);
		textWrite.paint(g, "Well Done.", WW/2, mesegeY+25, TextWriter.HCENTER, TextWriter.TOP);
		if(!MainCanvas.isTouchEnable)
		textWrite.paint(g, "Press (*) to Submit Score", WW/2, mesegeY+35, TextWriter.HCENTER, TextWriter.TOP);
		else 
		textWrite.paint(g, "Tap here to Submit Score", WW/2, mesegeY+35, TextWriter.HCENTER, TextWriter.TOP);
		}
		
	
	}
	void DrawSpower(Graphics g){
	
		for(int i=0;i<60;i++){
			if(spower[i]!=null){
				spower[i].paint(g);
				if(spower[i].CENTER_X>WW || spower[i].CENTER_X<0 || spower[i].CENTER_Y>HH || spower[i].CENTER_Y<0)
				{spower[i] = null; }
			}
		}
	}
	void Generatespower(){
		if (Spower!=null && Spower.Isgetpower) {
             
			for(int i=0;i<60;i++){
				
				if(spower[i] == null){
				// Angles of i*6 give the 60 slots 0..354 degrees, a full ring around the player's
				// centre. Spower is then cleared so one pickup fires once.
				int deg = (i*6);
				spower[i] = new Spower(this,player.X+(player.CELLW/2),player.Y+(player.CELLH/2),deg);
				}
			}
			Spower = null;
		}
	}
	/**
	 * Resets only the spawn counters and the player's position; time, Score and Plife keep their
	 * values.
	 */
	void Reset() {
		System.out.println("call reset");
		objectgenerationtime = 0;
		Sgenerationtime = 0;
		player.Y = HH-100;
		player.X = WW/2-player.CELLW/2;
	}
	void SetbackYcord(){
		 // Two copies of the background one screen height apart, so one always covers the gap left
		 // by the other.
		 backYcord[0]=0;backYcord[1]= -HH;
	}
	void Showtime(Graphics g){
	}
	void background(Graphics g){
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, WW, HH);
      	BackDelay++;
		if(BackDelay == 100){BackimgNo= 1;}
		else if(BackDelay == 200){BackimgNo = 2;}
		
 		for(int i=0;i<2;i++){
			if(BackMode == SpaceMode){
			g.drawImage(ImageLoder.space_bg, 0,backYcord[i],Graphics.TOP | Graphics.LEFT);
			}
 			 // Each copy moves down 2 px per paint and jumps to -HH once it reaches HH. With HH
 			 // 320, a copy at 318 moves to 320, then to -320.
 			 backYcord[i] += 2;
 			 if(backYcord[i] >= HH){
 				backYcord[i] = -HH;
 			 }
 		}
	}
	
	
	
	void Resume(Graphics g){
		g.drawImage(ImageLoder.menu[1], 0, menuimgycord[1], Graphics.TOP | Graphics.LEFT);
		g.drawImage(ImageLoder.menu[0], 0, menuimgycord[0], Graphics.BOTTOM | Graphics.LEFT);
		Resumeopen();
	}
	void Resumeopen(){
		// menu[0] slides down 10 px per call until its top edge (y minus height) passes HH+7, then
		// play resumes; menu[1] keeps rising 3 px per call.
		if(menuimgycord[0]-ImageLoder.menu[0].getHeight()<HH+7){
		menuimgycord[0] = menuimgycord[0]+10;
		}
		else {Screen = Game;Ispause = false;}
		menuimgycord[1] -= 3;
	}
	void PauseResume(Graphics g){
		anicloseDoor();
		g.drawImage(ImageLoder.menu[1], 0, menuimgycord[1], Graphics.TOP | Graphics.LEFT);
		g.drawImage(ImageLoder.menu[0], 0, menuimgycord[0], Graphics.BOTTOM | Graphics.LEFT);
		g.drawImage(ImageLoder.pause, WW/2, HH/2, Graphics.HCENTER | Graphics.VCENTER);
		textWrite.paint(g, "Resume", 35, HH-25, TextWriter.HCENTER, TextWriter.TOP);
		textWrite.paint(g, "Menu", WW-25, HH-25, TextWriter.HCENTER, TextWriter.TOP);
	}
	boolean pauseanimation;
    void anicloseDoor(){
    	// menu[0] rises 10 px per call until its bottom edge is at or above HH, then
    	// pauseanimation is set; menu[1] drops 3 px per call until its y is 4 or more.
    	if(menuimgycord[0]>HH ){
    	menuimgycord[0] = menuimgycord[0]-10;
    	}
    	else{pauseanimation = true;
    	}
    	if(menuimgycord[1]<4 ){
    	menuimgycord[1] = menuimgycord[1]+3;
    	}
    }
	
	void Alert(Graphics g){
		g.drawImage(ImageLoder.info, WW/2, HH-16, Graphics.HCENTER | Graphics.BOTTOM);
		// showTime runs from the HUD, so the countdown and the level end move forward only while
		// the Game screen is painted.
		showTime(g);
		Displaypower(g);
		textWrite.paint(g, "Back", WW-25, HH-25, TextWriter.HCENTER, TextWriter.TOP);
		textWrite.paint(g, "Pause", 32, HH-25, TextWriter.HCENTER, TextWriter.TOP);
		textWrite.paint(g, ""+Score, WW/2, HH-30, TextWriter.HCENTER, TextWriter.VCENTER);
		textWrite.paint(g, ""+Plife, WW/2-13, HH-42, TextWriter.HCENTER, TextWriter.TOP);
		textWrite.paint(g, ""+Level, WW/2+13, HH-42, TextWriter.HCENTER, TextWriter.TOP);
	}
	void Displaypower(Graphics g){
		// One red bar per full 10 power, drawn right to left. Power 35 gives 3 bars at WW-45,
		// WW-51 and WW-57.
		int temp =player.Power/10; 
		int X = WW-45;
		for(int i=0;i<temp;i++){
			g.setColor(255,0,0);
			g.fillRect(X, HH-27, 3, 10);
			X-=6;
		}
	}
	
	/**
	 * Each falling object still moving is turned into a LevelCompleteani at its position, parked
	 * below the screen and stopped; animations with an index below MAXLEVELANIM are drawn in the
	 * same pass.
	 */
	void Ani_onlevcom(Graphics g){
		 for(int i=0;i<MAXNOOFFALLINGOBJ;i++){
		 if(fallingObj[i].Ismove){
			 	Levani[onlevelcomobjno] = new LevelCompleteani(this, fallingObj[i].X, fallingObj[i].Y);
			onlevelcomobjno++;
			fallingObj[i].Y = HH+10;
			fallingObj[i].sprite.setRefPixelPosition(fallingObj[i].X, fallingObj[i].Y);
			fallingObj[i].Ismove = false;
		 }
		 if(i<MAXLEVELANIM){
		 if(Levani[i] !=null)
		 Levani[i].Showani(g);
		 }
		
	}
		 
	}
	void nullani(){
		for(int i=0;i<MAXLEVELANIM;i++){
			if(Levani[i] != null){
				Levani[i] = null;
			}
		}
		onlevelcomobjno=0;
	}
	int timedelay;
    int min,sec;
	void showTime(Graphics g){
		
		// time drops every tenth call, and Sgenerationtime rises with it, so
		// SpecialPowerGeneration sees 190 after 190 countdown steps.
		if(time>0){
			timedelay++;
			if(timedelay==10){
				timedelay = 0;
				Sgenerationtime++;
				time--;
			}
		}
		// At zero the player rises 10 px per paint. Once it is above -CELLH, Level goes up, the
		// score is handed to the midlet and the LevelComplete screen takes over.
		if(time==0){
			// call ani on level complaete
			Ani_onlevcom(g);
			objectgenerationtime = 0;
			player.Y = player.Y - 10;
			if(player.Y < -player.CELLH){
				Level++;
				Sgenerationtime = 0;
				Screen = LevelComplete;
				
				objectgenerationtime = 23;
				md.score = Score;
				nullani();
			}
		}
		// time 65 gives min 1 and sec 5, printed as "1:05"; the extra "0" keeps seconds two digits
		// wide.
		min = time/60;
	    sec = time%60;
	    if(sec<10){
		textWrite.paint(g, min+":"+"0"+sec, 65, HH-25, TextWriter.HCENTER, TextWriter.TOP);}
	    else {
	    textWrite.paint(g, min+":"+sec, 65, HH-25, TextWriter.HCENTER, TextWriter.TOP);
	    }

	}

	int Autofiredelay;
	void Autofire(){
		// Fire option 2 is autofire, which fires one bullet every fifth call.
		if(md.Mc.fireoption == 2 ){
			Autofiredelay++;
			if(Autofiredelay == 5){
				GenerateBulet();
				Autofiredelay = 0;
			}
		}
	}
	void SpecialPowerGeneration(){
		if(Sgenerationtime==190){
			if(Spower == null){
			// A special pickup appears at x 0..199 only if none is already on screen; the counter
			// restarts either way.
			int ctype = Math.abs(random.nextInt());
       	    int X = 0+ctype%200;
       	  Spower = new SpecialPower(this,X);
       	}
			Sgenerationtime = 0;
		}
	}
	int nullSpower = 0;
	void ShowSpecialPower(Graphics g){
		if(Spower != null){
			Spower.paint(g);
			// Counts paints while the player touches the special power; at 30 the pickup is
			// removed.
			if(player.CwithSpower)
			nullSpower++;
			if(nullSpower==30)
				Spower = null;
		}
	}
	void DisplayPower(Graphics g){
		for(int i=0;i<MAXNOOFPOWER;i++){
			if(power[i] != null){
				power[i].paint(g);
			}
		}
	}
	boolean GetPower;
    int Buletno;
	void Power(){
		// Each call moves pickups along: collected ones score, ones that fell past HH are dropped,
		// and every 35 calls a new one fills the first empty slot.
		PowerGenerationTime++;
		for(int i=0;i<MAXNOOFPOWER;i++){
			if(power[i]!=null){
				// Collision and falling off the bottom both free the slot, but only a pickup still
				// above HH pays out.
				if(power[i].Powery > HH || power[i].Collision()){
					if(power[i].Powery<HH){
						Score+=100;
						// Index sets the bullet type as Index/2+1, so index 5 gives type 3 and
						// index 8 gives type 5; Buletno restarts the shot count for that type.
						if(power[i].Index <= 8){
							Bulet.buletType = power[i].Index/2+1;
							Buletno=0;
						}
						else {Player.Power+=10;}
					}
				power[i] = null;
			}
			}
		
		// The new pickup has index 0..8 and x 0..179. The break keeps it to one pickup per call.
		if(PowerGenerationTime >= 35){
		   if(power[i] == null ){
			PowerGenerationTime = 0;
			       no = Math.abs(random.nextInt());
				   index = 0+no%9;
				   no = Math.abs(random.nextInt());
				   X = 0+no%180;
				   power[i] = new Power(this,X,index);
				break;
			}
		}
		}
		// After ten shots with a pickup's bullet type (GenerateBulet counts Buletno), the type
		// goes back to 1.
		if(Buletno==10){Buletno=0;Bulet.buletType= 1;}
	}
	void displayFallingobj(Graphics g){
		for(int i=0;i<MAXNOOFFALLINGOBJ;i++ ){
			if(fallingObj[i] != null){
			   fallingObj[i].paint(g);
			}
		}
	}
	void GenerateFallingobj(){
		for(int i=0;i<MAXNOOFFALLINGOBJ;i++ ){
	   fallingObj[i] = new fallingObject(this,10,10,0);
		}
	}

	int maxtype;

	void FallingHanduler() {

		// Lane x positions; a wave places objects in the first six.
		int arr[] = { 0, 40, 80, 120, 160, 200, 240, 270 };

		int xcord = 0, Ycord = 0;
		// A wave starts only when the counter equals fallingduration exactly.
		if (objectgenerationtime == fallingduration) {
			int Sp = Math.abs(random.nextInt());
			// Space is an offset of 10..49 px, and Plusmines chooses whether it is added to or
			// subtracted from each lane.
			int Space = 10 + Sp % 40;

			int Pm = Math.abs(random.nextInt());
			int Plusmines = 0 + Pm % 2;
			index = 0;int k = 0;

			for (int i = 0; i < MAXNOOFFALLINGOBJ; i++) {

				int Vd = Math.abs(random.nextInt());
				int vanish = 0 + Vd % 7;
				// The number of object types grows with the level: 3 at level 1 up to 7 at level
				// 5.
				if(Level==1){maxtype = 3;}
			else 	if(Level==2){maxtype = 4;}
			else 	if(Level==3){maxtype = 5;}
			else 	if(Level==4){maxtype = 6;}
			else 	if(Level==5){maxtype = 7;}				
				
				int Id = Math.abs(random.nextInt());
				index = 0 + Id % maxtype;

				if (index == maxtype) {
					index = maxtype-1;
				}

				if (!fallingObj[i].Ismove) {
					Objfrom++;
					// Objfrom counts idle objects visited. The seventh ends the wave without being
					// placed and restarts the counter, so a full wave is six objects in lanes k
					// 0..5. With Space 25 and lane 2, x is 25+80 = 105, or 80-25 = 55 when
					// subtracting.
					if (Objfrom == 7) {
						Objfrom = 0;
						objectgenerationtime = 0;
						break;
					}
					if (Plusmines == 0) {
						xcord = Space + arr[k];
					} else if (Plusmines == 1) {
						xcord = arr[k] - Space;
					}

					// vanish is 0..6, so in 2 cases of 7 the object starts WW pixels further
					// right, off screen.
					if (vanish < 2) {
						xcord = xcord + WW;
					}
					k++;
					Ycord = 0;
					fallingObj[i].X = xcord;
					fallingObj[i].Y = Ycord;
					fallingObj[i].setHW(index);
					fallingObj[i].imgno = index;
					fallingObj[i].Ismove = true;
				}
			}
		}

		// The wave interval shortens with the level; other levels keep the last value set.
		if (Level == 1) {fallingduration = 25;
		} else if (Level == 2) {fallingduration = 22;
		} else if (Level == 3) {fallingduration = 20;
		} else if (Level == 4) {fallingduration = 18;
		} else if (Level == 5) {fallingduration = 16;
		}

		objectgenerationtime++;

	}
	
	void FallingHelper(){
	}
	void Showblast(Graphics g){
		if(blast!=null){
		 blast.ShowBlast(g);
		}
	}
	void Drawbulet(Graphics g){
		for(int i=0;i<MAXBULET;i++){
			if(bulet[i] !=  null){
				bulet[i].paint(g);
				// A bullet leaving the top is marked stopped so GenerateBulet can reuse its slot.
				if(bulet[i].Y[0]<0){
					bulet[i].Isstop = true;
				}
			}
		}
	}
	void GenerateBlast(int x,int y,int type){
		// A single Blast object is restarted at the new point, so a new blast replaces one still
		// running.
		blast.IsShow = true;
		blast.Index = 0;
		blast.blastx = x;
		blast.blasty = y;
	}
	
	void ShowPlayer(Graphics g){
		if(player!=null){
			player.paint(g);
			// Falling-object collision is checked only while the player isn't touching the special
			// power and time remains.
			if(!player.CollisionwithSpower()){
				if(time>0)
			player.Collisionwithfobj();
		}
	}
	}
	
	
	void DeleteBlast(){
		if(blast!=null){
		// The player's turn ends on LIFEEND when the blast reaches Startblasttime 2 with power
		// used up.
		if(blast.Startblasttime == 2){
		if(Player.Power<=0){
		Screen = LIFEEND;
	 }
		}
	}
	}
	void GenerateBulet1(){
		for(int i=0;i<MAXBULET;i++){
			if(bulet[i] ==  null){
			bulet[i] = new Bulet(this,player.X,player.Y);
			}
		}
	}
	
	void GenerateBulet(){
		for(int i=0;i<MAXBULET;i++){
			// Restarts the first stopped bullet from the player's position; nothing fires when
			// time is 0 or every bullet is in flight.
			if(bulet[i].Isstop && time>0){
				bulet[i].NullSpriteand_ResetXYCords();
				bulet[i].Isstop = false;
				bulet[i].Xcord = player.X;
				bulet[i].Ycord = player.Y;
				bulet[i].SetValue();
				Buletno++;
				break;
			}
		}
	}
	
	
	/**
	 * Game logic for one step of play, run only on the Game screen; the LevelComplete branch below
	 * only moves the player.
	 */
	void TimerAction(){
		if(Screen==Game){
			
		SpecialPowerGeneration();
		BackgrondDecorator();
		Power();
		Autofire();
		FallingHanduler();
		DeleteBlast();
		Game_Over();
		}
		if(Screen==LevelComplete){
		if(LCwidth[0]>2|| player.Y<-player.CELLW){}else{
			player.X = WW/2-player.CELLW/2;	
			player.Y = player.Y - 10;
		}
						}
	}
	void Setting(Graphics g){
	  // Layout starts at (HH-100)/2-30 and steps by button height plus space;
	  // getSelectedMenuOption uses the same numbers, so the two must change together.
	  int y=(HH-100)/2-30;
	  String []Setting ={"Sound Off", "Sound On", "Autofire on", "Autofire off","Countinue","Menu"};
        for(int i=0;i<4;i++){
            g.drawImage(ImageLoder.batton[0], WW/2, y, Graphics.HCENTER | Graphics.TOP);
       		if(i == md.Mc.SelectSettingOption){
  		      g.drawImage(ImageLoder.batton[1], WW/2, y, Graphics.HCENTER | Graphics.TOP);
            }
      		if(i==0){
      		// SoundOption and fireoption index Setting directly: SoundOption 0 shows "Sound Off",
      		// 1 "Sound On", fireoption 2 "Autofire on", 3 "Autofire off".
      		textWrite.paint(g, Setting[md.Mc.SoundOption], WW/2,y+5, TextWriter.HCENTER, TextWriter.VCENTER);
      		}
      		else if(i==1){
      		textWrite.paint(g, Setting[md.Mc.fireoption], WW/2,y+5, TextWriter.HCENTER, TextWriter.VCENTER);	
      		}
      		else if(i==2){
     		textWrite.paint(g, Setting[4], WW/2,y+5, TextWriter.HCENTER, TextWriter.VCENTER);	
      		}
      		else if(i==3){
     		textWrite.paint(g, Setting[5], WW/2,y+5, TextWriter.HCENTER, TextWriter.VCENTER);	
      		}
            y+=ImageLoder.batton[1].getHeight()+ space;
        }
	}
	/**
	 * Leaves the game for the main menu: closes the door animation, rewinds the story, resets menu
	 * selection and stops music.
	 */
	void Callmaincanvas(){
		md.Mc.closeDoor();
		Storyreset();
		md.Mc.SelectSettingOption = 0;
		StopSound();
		md.CallMainCanvas();
		}
	void OptionHadluler(){
		// Menu rows: 0 sound toggle, 1 autofire toggle, 2 continue, 3 back to main menu.
		if(md.Mc.SelectSettingOption==2){Screen = Game;}
		if(md.Mc.SelectSettingOption== 3){
			Callmaincanvas();
		}
		else if(md.Mc.SelectSettingOption== 0){
			if(md.Mc.SoundOption==0){
				md.sh.isSound = 1; 
				Play_con_Sound();
				md.Mc.SoundOption= 1;
			}
			else if(md.Mc.SoundOption==1){
				md.sh.isSound = 0;
				StopSound();
				md.Mc.SoundOption= 0;
			}
		}
		else if(md.Mc.SelectSettingOption== 1){
			if(md.Mc.fireoption==3){
				md.Mc.fireoption= 2;
			}
			else if(md.Mc.fireoption==2){
				md.Mc.fireoption= 3;
			}
		}
	}
	protected void pointerPressed(int x, int y) {
		 // Any tap switches labels to touch wording. Once the story is fully typed, a tap acts as
		 // the right soft key, which moves from the story to Game.
		 MainCanvas.isTouchEnable = true;
		 //for story
		 if(isStory){	keyPressed(Constants.RIGHT_SOFT_KEY);isStory =false;}
			// The tap moves the player, and a tap inside the player's cell also fires.
			if(Screen==Game){
				player.pointerPressed(x,y);
				// A shot is fired only when the tap lands on the player.
				if(x>player.X && x<player.X+player.CELLW && y>player.Y && y<player.Y+player.CELLH){
					GenerateBulet();
				}
			
			
			}
			// for level complete game over and life end.
			if(Screen==LIFEEND || Screen==GameOver){ if(y>HH/2-30 && y<HH/2+30){keyPressed(Constants.OK_KEY);}}
			if(Screen==LevelComplete){
				int mesegeY = 50;
				if(Level < MaxLevel){		// for no button on levelcomplte condtion
				// On a level below the last, taps in the 40 px bottom corners stand for No (right)
				// and Yes (left).
				if(x > WW-40 && y  > HH-30){System.out.println("click on NO level complete");keyPressed(Constants.RIGHT_SOFT_KEY);}
				else if (x < 40 && y  > HH-30){System.out.println("click on yes level complete");keyPressed(Constants.LEFT_SOFT_KEY);}
				}
				else {// this will execute on lvel 6 complete game end if pressed any where
					// and submiting score.
					if(  y> (mesegeY+30) && y<(mesegeY+90)){
						// After the last level, a tap in the y band mesegeY+30 to mesegeY+90
						// submits the score.
						keyPressed(Constants.OK_KEY);
					}
					
				}
			}else if(Screen!=LevelComplete){// this will execute when levelcomlpete screen is false
				System.out.println("click whwn lc false");
				// A bottom-left area as wide as "privacy policy" in the small font acts as the
				// left soft key, which pauses or resumes during play.
				if(x < font.stringWidth("privacy policy") && y  > HH-backButton.getHeight()){
					keyPressed(Constants.LEFT_SOFT_KEY);
				}
		        if (x > WW-backButton.getWidth() && y > HH-backButton.getHeight()){
		        	System.out.println(" Touch On Back Button ");
		            keyPressed(Constants.RIGHT_SOFT_KEY);
		        }
			}
			
			// menu screen
			if(Screen == Settingonback){
				int index=getSelectedMenuOption(x,y);
				if(index!= -1){
				// The first tap on a row selects it, and a second tap on the selected row confirms
				// it.
				if(md.Mc.SelectSettingOption == index){keyPressed(Constants.OK_KEY);}
				md.Mc.SelectSettingOption = index;
				}
			}
			
			// A tap on the top banner opens its URL.
			if(topAdd!= null && y>1 && y < topAdd.getHeight() &&
					x> WW/2-topAdd.getWidth()/2 && x<WW/2+topAdd.getWidth()/2){
				md.iOpenUrl(topAddURL);
			}
			myPaint();
	}

	private int getSelectedMenuOption(int x, int y) {
		
		int yCord=(HH-100)/2-30;
		for(byte i= 0; i<4; i++) {
			// i is 0..3 only inside the loop; -1 means the tap missed every button.
			if(x>(WW/2-buttonWidth) && x<(WW/2+buttonWidth) && y>=yCord && y<(yCord+ImageLoder.batton[1].getHeight())) {
				return i;
			}else 
				yCord = yCord + ImageLoder.batton[1].getHeight() + space;
		}
		return -1;
	}
	
	protected void pointerReleased(int x, int y){
		if(Screen==Game){
			// Releasing ends movement the same way keyReleased does, then passes the point on to
			// the player.
			player.KeyPress = 0;
			player.Index = 3;player.animation = 3;
			player.pointerPressed(x,y);
		}
		myPaint();
	}
	protected void pointerDragged(int x, int y){
		if(Screen==Game){
			player.pointerDragged(x,y);
		}
	}
	public void keyReleased(int keyCode){
		switch(keyCode) {
		case Constants.UP_KEY:
		case Constants.LEFT_KEY:
		case Constants.RIGHT_KEY:
		case Constants.DOWN_KEY: 
		
		case Constants.FOUR_KEY:
		case Constants.TWO_KEY:
		case Constants.EIGHT_KEY:
		case Constants.SIX_KEY: player.KeyPress = 0;
		          player.Index = 3; player.animation = 3;break;
	}
		}
	public void keyPressed(int keyCode) {
		switch(keyCode){
		
		// # opens the top banner's URL from any screen.
		case Constants.HASH_KEY:md.iOpenUrl(topAddURL);break;
		// On a completed level below the last, the right soft key leaves to the story screen and
		// opens name entry.
		case Constants.RIGHT_SOFT_KEY: if(Screen == LevelComplete && Level<MaxLevel){
			md.Mc.closeDoor();
			Storyreset();
			md.Mc.SelectSettingOption = 0;
			StopSound();
			Screen = Animation;
			md.Mc.enterName();
			break;
			}
				if(Screen == Game){
					 md.Mc.closeDoor();
					 Storyreset();
				  Screen = Settingonback;
				  break;
				   }
				if(Screen == Animation){Screen=Game;break;}
				// From Pause, leaving for the menu works only once the lower door is within 10 px
				// of closed; the doors are parked again for the next pause.
				if(Screen == Pause && menuimgycord[0] <= HH+10){Callmaincanvas();Ispause  = false;
			setpauseani();}
				break;
		case Constants.LEFT_SOFT_KEY:if(Screen == LevelComplete && Level<MaxLevel){
			Screen = Game;
			// Yes: the countdown is refilled and Reset puts the player back for the already raised
			// Level.
			time = MaxTime;
			Reset();

			}
				else if(Screen == Game || Screen == Pause){
					// Pressing on Game pauses: doors are parked and music stops. Pressing again
					// moves to Resume, which opens the doors before play goes on.
					if(!Ispause){setpauseani();Ispause = true;Screen = Pause;StopSound();}
					else if(Ispause){
					Screen = Resume;Play_con_Sound();}
				 }	break;
		case Constants.FIVE_KEY:
		case Constants.OK_KEY:if(Screen == Animation && isStory){Screen = Game;}
			else if(Screen == Game)
					GenerateBulet();
					else if(Screen == Settingonback)
						OptionHadluler();
			// with touch input the (*) action below runs as well
			if(!MainCanvas.isTouchEnable){break;}
		// Called on every screen, but Generatespower fires only after a special power has been
		// collected.
		case Constants.ASTERIC_KEY:Generatespower();
		
				if(Screen == LIFEEND)Replay();
				if(Screen == GameOver){
				md.Mc.closeDoor();
				Storyreset();
				md.Mc.SelectSettingOption = 0;
				StopSound();
				md.Mc.enterName();
				}
				if(Screen == LevelComplete && Level==MaxLevel){
					md.Mc.closeDoor();
					Storyreset();
					md.Mc.SelectSettingOption = 0;
					StopSound();
					md.Mc.enterName();
				}
				
				break;
		case Constants.UP_KEY:
		case Constants.LEFT_KEY:
		case Constants.RIGHT_KEY:
		case Constants.FOUR_KEY:
		case Constants.TWO_KEY:
		case Constants.SIX_KEY: if(Screen == Game)
					player.keyPressed(keyCode);
			if(Screen == Settingonback){
			// On the menu these keys move the selection up, wrapping from 0 to 3; down and 8 wrap
			// from 3 to 0.
			if(md.Mc.SelectSettingOption==0){md.Mc.SelectSettingOption= 3;}
			else {md.Mc.SelectSettingOption--;}
			}
					break;
		
		case Constants.EIGHT_KEY:
		case Constants.DOWN_KEY: if(Screen == Settingonback){
			if(md.Mc.SelectSettingOption==3){md.Mc.SelectSettingOption= 0;}
			else {md.Mc.SelectSettingOption++;}
			}
		
		if(Screen == Game)
			player.keyPressed(keyCode);
		 break;
		}
		
	}
}
