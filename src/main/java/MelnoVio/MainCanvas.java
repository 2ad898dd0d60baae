/*
 * Draws and drives the game's front-end screens on one full-screen canvas, chosen by the integer
 * field Screen, and shows two banner ads at the top and bottom. Key presses and pointer taps both
 * go through keyPressed, which changes a selection index or Screen and then repaints synchronously
 * through myPaint. paint draws the current screen, then overlays the banners and, once the screen
 * has been touched, a back button. A background thread refreshes the static banner images and URLs
 * every 15 seconds, either through GetAds, which answers in adsReceived, or through IADView.
 * Choosing Play resets the shared state on md.gc and hands the display to the game canvas.
 */
package MelnoVio;

import InneractiveSDK.IADView;

import com.sm.adslib.AdsObserver;
import com.sm.adslib.GetAds;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Ticker;

public class MainCanvas extends Canvas implements CommandListener, AdsObserver
{

    /**
     * Draws all menu, help, about and score text, using its own alignment constants.
     */
    TextWriter textWrite;
    //-- Name attibutes
    Form screen;
    /**
     * txt, ok and cancel exist only while the name form from enterName is showing; commandAction
     * sets them back to null.
     */
    TextField txt;
    Command ok;
    Command cancel;
    String name = "";
    int scr_cmp;
    String separator = "#";
    //--------------
    final String DBName = "HighScoreList";
    /**
     * Sizes the three score arrays and bounds the loops in resetData and drawHighScore; SetRmsDate
     * writes indexes 0 to 4 directly, so it relies on this being 5.
     */
    final short NUMREC = 5;
    Ticker tick = new Ticker("");
    /*.................Variables..........*/
    boolean firstTime = true;
    int WW, HH;
    /**
     * The constructor replaces this array with Constants.helpText wrapped to the screen width, and
     * DrawHelp draws that wrapped text.
     */
    String[] HelpTxt = new String[]
    {
        "You are going for a",
        "holiday on Moon to",
        "celebrate and make it a",
        "big day but few",
        "elements do not want it.",
        "Just fight for it",
        "and show them that",
        "you are a tough champ.",
        "-------------------",
        "#### Control #####",
        "-------------------",
        "LEFT/Key 4 : move left",
        "UP/Key 2 : move up",
        "RIGHT/Key 6 : move right",
        "DOWN/Key 8 : move down",
        "Ok/Key 5 : To Fire"
    };

    /*.........................*/
    int HighScoreLevel = 0;
    public int Score;
    /**
     * Parallel arrays with one entry per high-score rank: first name, second name and score.
     */
    public String[] iFN = new String[NUMREC];
    public String[] iSN = new String[NUMREC];
    public long[] iScore = new long[NUMREC];
    /**
     * The order must match the Screen codes, because Okey copies indexes 1 to 4 straight into
     * Screen; index 0 starts a game and index 5 exits.
     */
    String[] menu = new String[] //Strings of Menu
    {
        "Play", "Help", "Option", "HighScore", "About", "Exit"
    };

    /*...................Variables.....................*/
    int Screen; //0 :- Menu Screen // 1 Help Screen; // 2 Option Screen
    // 3 Highscore; // 4 About; //5 Quit; //7 LoadGame Screen;
    int helpY = 55; //Co-ordinate of Helpscreen
    /**
     * Help scroll offset: Okey sets it to 30 on entry, Up adds 5 while it is at most 55 (so it
     * tops out at 60), and Down subtracts 5 while it is at least -40 (so it bottoms out at -45).
     */
    int TemphelpY = 55;
    int S_ButtonY = 42; //Co-ordinate of soft button
    /**
     * Index into menu, kept within 0 to 5 because Up and Down stop at the ends and move the
     * highlight onto a banner instead.
     */
    int SelectMenuOption = 0; //Select Option of Menu
    /**
     * Row on the Options screen: 0 sound, 1 autofire, 2 back.
     */
    int SelectSettingOption = 0; //Select Option of Setting
    /**
     * 0 means off and 1 means on; it is also the index into Drawoption's Setting array, which
     * holds "Sound Off" and "Sound On".
     */
    int SoundOption = 1;
    int OptionY = 97;
    int menuY = 45;
    /**
     * Set by OK on the Options screen; OptionHadluler acts only while it is true, and Back clears
     * it.
     */
    boolean IsSetting;
    /**
     * [0] is the bottom edge of the bottom-anchored menu[0] image and [1] is the top of menu[1].
     * closeDoor restores HH and 0 so the two images cover the screen, and Dooropen moves them
     * apart.
     */
    int menuimgycord[] = new int[2]; //co-ordinate of menuimage
    ApplicationMidlet md;
    /**
     * While true, each Dooropen call advances the opening animation by one step.
     */
    boolean Isopendoor;
    /**
     * Index into Drawoption's Setting array: 3 shows "Autofire off" and 2 shows "Autofire on". It
     * only ever toggles between these two, and a new game sets it back to 3.
     */
    int fireoption = 3;
    boolean backfromgamecanvas;
    /**
     * Drops to 1 on screens 220 px high or less, so all six menu buttons fit.
     */
    int space = 5; //spacing b.w menu Item
    int startMenuYcord = 0;
    int startHelpYcord = 0;
    Font font;
    /**
     * Becomes the starting y of the About and HighScore text; the constructor computes it from the
     * width and the top border.
     */
    private int topAddHeight = 30;
    private int topBorderHeight = 18;
    private int rightBorderHeight = 10;
    private int leftBorderHeight = 10;
    private int bottamBorderHeight = 14;
    /**
     * Half-width of the tap area around the screen centre, used by both hit tests.
     */
    int buttonWidth = 0;
    Image backButton;
    /**
     * At or below this width, the back button is scaled to 30 px high and the bundled placeholder
     * banners are not loaded.
     */
    int narrowScreenWidth = 176;
    /**
     * Static and set by the first pointer press; after that, paint draws the back button on every
     * screen except the menu.
     */
    public static boolean isTouchEnable = false;
    /**
     * Up and Down can move the highlight onto a banner, and while one of these flags is set, OK
     * opens that banner's URL instead of acting on the screen.
     */
    boolean isTopSelected;
    boolean isBottamSelected;
    /**
     * Shared statics written by the ad threads and callbacks and read by paint and pointerPressed,
     * so a new banner appears on the next repaint.
     */
    public static Image topAdd;
    public static Image bottomAdd;
    public static Image messageBox;
    public static String topAddURL = "", bottomAddURL = "";
    public GetAds getAds = null;
    /**
     * Alternates the banner filled by adsReceived: odd counts fill the top banner, even counts the
     * bottom. For example, the first answer fills the top and the second fills the bottom.
     */
    private int count = 1;
    static int cord = 0;
    /**
     * Stores the bottom-banner offset last passed to drawBottom, so the tap test in pointerPressed
     * matches where the banner was drawn.
     */
    static int cord1 = 0;

    /**
     * ImageLoder.batton must already be loaded, since the menu layout reads its height. HelpTxt
     * must be wrapped before startHelpYcord is computed from its length, and getAds must exist
     * before the first getAdd.
     */
    public MainCanvas(ApplicationMidlet md)
    {
        this.md = md;
        setFullScreenMode(true); //Full screen mode on
        HH = getHeight();    //getting height of screen
        WW = getWidth();

        textWrite = new TextWriter();
        // Banner height is this value capped at 40; for example, a result of 64 on a tall screen
        // becomes 40.
        int tenPer = (int) CommanFunctions.getPercentage(HH, 10);
        if (tenPer > 40)
        {
            tenPer = 40;
        }
        // Passing this as the observer makes GetAds deliver its results to adsReceived and
        // adsReceivedError.
        getAds = new GetAds(ApplicationMidlet.midlet, ConfigValue.SmIdint, WW, HH, ConfigValue.OnOffPath,this);
        font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        menuimgycord[0] = HH;
        menuimgycord[1] = 0;
        if (HH <= 220)
        {
            space = 1;
        }
        // A failed image load is only printed, and the rest of the constructor still runs.
        try
        {
            backButton = Image.createImage("/back.png");

            if (WW <= narrowScreenWidth)
            {
                backButton = CommanFunctions.scale(backButton, backButton.getWidth(), 30);
            }
            if (WW > narrowScreenWidth)
            {
                topAdd = Image.createImage("/templateRes/topadd.png");
                topAdd = CommanFunctions.scale(topAdd, WW - 40, tenPer);
                bottomAdd = Image.createImage("/templateRes/bottamad.png");
                bottomAdd = CommanFunctions.scale(bottomAdd, WW - 40, tenPer);
            }
        }
        catch (IOException ex)
        {
            ex.printStackTrace();
        }
        // Wraps the help text to the screen width minus 70 px of margin.
        HelpTxt = CommanFunctions.getTextRows(Constants.helpText, font, WW - 70);
        leftBorderHeight = (int) CommanFunctions.getPercentage(WW, 13);
        rightBorderHeight = (int) CommanFunctions.getPercentage(WW, 10);
        topBorderHeight = (int) CommanFunctions.getPercentage(HH, 8);
        bottamBorderHeight = (int) CommanFunctions.getPercentage(HH, 9);
        System.out.println("topBorderHeight " + topBorderHeight);
        SetRmsDate();
        buttonWidth = (int) CommanFunctions.getPercentage(WW, 80);
        // Centres six buttons vertically. For example, with HH 320, a button 30 px high and space
        // 5: (320 - 35 * 6) / 2 = 55.
        startMenuYcord = (HH - (ImageLoder.batton[0].getHeight() + space) * menu.length) / 2;
        // Help lines are drawn 15 px apart, so the block is centred on 15 * line count. A block
        // taller than the screen makes this negative and the first lines start above the top
        // until Up scrolls them down.
        startHelpYcord = (HH - (15 * HelpTxt.length)) / 2;
        // Reserves the top banner band: getPercentage(WW, 10) plus the top border.
        topAddHeight = (int) CommanFunctions.getPercentage(WW, 10);
        topAddHeight += topBorderHeight;
        
         // Fetches banners at once, then every 15 seconds after that.
         getAdd();
        advertisementTimer();
       
    }
     /**
      * The loop runs until the thread is interrupted; no reference to the thread is kept.
      */
     private void advertisementTimer() {
        new Thread(new Runnable() {
            public void run() {
                while (true) {
                    try {
                        Thread.sleep(1000 * 15);
                        getAdd();
                        
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                        break;
                    }
                }
            }
        }).start();
    }
    /**
     * If ApplicationMidlet.isRFWP equals pasString, ignoring case, GetAds fetches in its own
     * thread and answers in adsReceived; otherwise IADView is queried here.
     */
    private void getAdd()
    {
        if (ApplicationMidlet.isRFWP.equalsIgnoreCase(ApplicationMidlet.pasString))
        {
            getAds.getAdsBannerInThread(false);

        }
        else
        {
            getAddFromInner();
        }
    }
    /**
     * Makes two separate requests, one for each banner, and repaints after both. Any exception is
     * swallowed, which ends the thread and keeps the banners it already has.
     */
    private void getAddFromInner()
    {
        new Thread(new Runnable()
        {
            public void run()
            {
                try
                {
                    // Each vector holds the banner Image at index 0 and its click URL String at
                    // index 1.
                    Vector v1 = IADView.getBannerAdData(md);
                    if (v1 != null)
                    {
                        topAdd = (Image) v1.elementAt(0);
                        System.out.println("topAdd  " + topAdd.getHeight());

                        topAddURL = (String) v1.elementAt(1);
                    }
                    Vector v2 = IADView.getBannerAdData(md);
                    if (v2 != null)
                    {
                        bottomAdd = (Image) v2.elementAt(0);

                        bottomAddURL = (String) v2.elementAt(1);
                    }
                    myPaint();
                }
                catch (Exception e)
                {
                }
            }
        }).start();
    }
    /**
     * A null vector or one with fewer than two elements leaves both banners unchanged, but the
     * canvas still repaints and count still advances.
     */
    public void adsReceived(Vector vector, GetAds getAds)
    {
        try
        {
            System.out.println("adsReceived " + vector);
            if (vector != null && vector.size() >= 2)
            {
                if (count % 2 != 0)
                {
                    topAdd = (Image) vector.elementAt(0);
                    topAddURL = (String) vector.elementAt(1);
                    System.out.println("topAddURL recive " + topAddURL);
                }
                else
                {
                    bottomAdd = (Image) vector.elementAt(0);
                    bottomAddURL = (String) vector.elementAt(1);
                    System.out.println("bottomAddURL recive " + bottomAddURL);
                }
            }
            myPaint();
            count++;
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Errors are ignored, so the previous banners stay on screen.
     */
    public void adsReceivedError(int error_code)
    {
    }

    /**
     * Fills the name slots with the placeholder "***"; the scores keep their default of 0.
     */
    void SetRmsDate()
    {
        iFN[0] = "***";
        iFN[1] = "***";
        iFN[2] = "***";
        iFN[3] = "***";
        iFN[4] = "***";

        iSN[0] = "***";
        iSN[1] = "***";
        iSN[2] = "***";
        iSN[3] = "***";
        iSN[4] = "***";

    }

    void resetData()
    {
        for (int i = 0; i < NUMREC; i++)
        {
            iFN[i] = "***";
            iSN[i] = "***";
            iScore[i] = 0;
        }
    }

    /**
     * Most screens call this last, so the two menu halves cover the content until the door
     * animation moves them aside.
     */
    void DrawBackground(Graphics g)
    {
        g.drawImage(ImageLoder.menu[1], 0, menuimgycord[1], Graphics.TOP | Graphics.LEFT);
        g.drawImage(ImageLoder.menu[0], 0, menuimgycord[0], Graphics.BOTTOM | Graphics.LEFT);
    }

    void Whiteback(Graphics g)
    {
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, WW, HH);
    }

    void closeDoor()
    {
        menuimgycord[0] = HH;
        menuimgycord[1] = 0;
        Isopendoor = false;
    }

    //******************** Menu Screen******************//
    void MenuScreen(Graphics g)
    {
        DrawBackground(g);
        // Uses a local y starting at the centred start, so the menuY field has no effect on
        // layout.
        int menuY = startMenuYcord;
        for (int i = 0; i < menu.length; i++)
        {
            g.drawImage(ImageLoder.batton[0], WW / 2, menuY, Graphics.HCENTER | Graphics.TOP);
            if (i == SelectMenuOption)
            {
                g.drawImage(ImageLoder.batton[1], WW / 2, menuY, Graphics.HCENTER | Graphics.TOP);
            }
            // Draws the label 8 px below the button's top edge.
            textWrite.paint(g, menu[i], WW / 2, menuY + 8, TextWriter.HCENTER, TextWriter.TOP);
            menuY += ImageLoder.batton[1].getHeight() + space;
        }
    }

    //*************** Opening Box********//
    void Dooropen()
    {
        // Each call moves the bottom half down 15 px while its top edge is still above the screen
        // bottom, and moves the top half up 3 px. For example, with HH 320 and a 160 px image, y
        // goes 320, 335 … 485 in 11 steps, and the 12th call sees 485 - 160 = 325, not below 320,
        // and clears the flag.
        if (Isopendoor == true)
        {
            if (menuimgycord[0] - ImageLoder.menu[0].getHeight() < HH)
            {
                menuimgycord[0] += 15;
            }
            else
            {
                Isopendoor = false;
            }
            menuimgycord[1] -= 3;
            myPaint();
        }
    }

    //*********About Screen************//
    void AboutScreen(Graphics g)
    {
        Whiteback(g);
        g.setColor(0, 0, 0);
        g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        // On screens 320 px or taller, the six lines are centred around mid-screen by starting
        // three font heights above it.
        int abtY = topAddHeight + 10;
        if (HH >= 320)
        {
            abtY = (HH / 2) - (font.getHeight() * 3);
        }
        String AbtTxt[] =
        {
            ConfigValue.AppNAme, " ", ConfigValue.AppVer, "", "Developed By", ConfigValue.VenderName
        };
        for (int i = 0; i < AbtTxt.length; i++)
        {
            textWrite.paint(g, AbtTxt[i], WW / 2, abtY, TextWriter.HCENTER, TextWriter.TOP);
            abtY += 15;
        }
        textWrite.paint(g, "Back ", (WW - 8), HH - 33, TextWriter.RIGHT, TextWriter.BOTTOM);
        DrawBackground(g);
    }

    //********** String Help**********//
    void DrawHelp(Graphics g)
    {
        // TemphelpY is 30 when Help opens; Up and Down move the text from its centred start.
        helpY = startHelpYcord + TemphelpY - 30;
        g.setColor(0, 0, 0);
        g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        Whiteback(g);
        // Draws "Back" at the right of the bottom edge, where the right soft key or back-button
        // tap returns to the menu.
        textWrite.paint(g, "Back ", (WW - 8), HH - 33, TextWriter.RIGHT, TextWriter.BOTTOM);
        for (int i = 0; i < HelpTxt.length; i++)
        {
            // Rows 0 and 10 are drawn in magenta, and every other row in black.
            if (i == 0 || i == 10)
            {
                g.setColor(255, 0, 255);
            }
            else
            {
                g.setColor(0, 0, 0);
            }
            textWrite.paint(g, HelpTxt[i], WW / 2, helpY, TextWriter.HCENTER, TextWriter.TOP);
            helpY += 15;
        }
        DrawBackground(g);
    }

    //** Draw Option***////
    void Drawoption(Graphics g)
    {
        Whiteback(g);
        // The Options buttons start here; getSelectedSettingOption uses the same start, so the two
        // must change together.
        int y = (HH - 100) / 2;
        String Setting[] =
        {
            "Sound Off", "Sound On", "Autofire on", "Autofire off", "Back"
        };
        // Row 0 shows Setting[SoundOption] (index 0 or 1), row 1 shows Setting[fireoption] (index
        // 2 or 3), and row 2 always shows Setting[4], "Back".
        for (int i = 0; i < 3; i++)
        {
            g.drawImage(ImageLoder.batton[0], WW / 2, y, Graphics.HCENTER | Graphics.TOP);
            if (i == SelectSettingOption)
            {
                g.drawImage(ImageLoder.batton[1], WW / 2, y, Graphics.HCENTER | Graphics.TOP);
            }
            if (i == 0)
            {
                textWrite.paint(g, Setting[SoundOption], WW / 2, y + 5, TextWriter.HCENTER, TextWriter.VCENTER);
            }
            else if (i == 1)
            {
                textWrite.paint(g, Setting[fireoption], WW / 2, y + 5, TextWriter.HCENTER, TextWriter.VCENTER);
            }
            else if (i == 2)
            {
                textWrite.paint(g, Setting[4], WW / 2, y + 5, TextWriter.HCENTER, TextWriter.VCENTER);
            }
            y += ImageLoder.batton[1].getHeight() + space;
        }
        DrawBackground(g);
    }

    /**
     * serviceRepaints blocks until paint has run, so the ad threads and key handlers see the frame
     * drawn before they continue.
     */
    void myPaint()
    {
        repaint();
        serviceRepaints();
    }

    //*********  Add High Score*************
    void addScore()
    {
        // Takes the score and both names from the fields stored on md.
        addScore(md.score, md.iFirstNameForRecord, md.iSecondNameForRecord);
    }

    void addScore(long iScore, String iFName, String iSName)
    {

        // A new RMSGameScores is built for each call and is given this canvas.
        RMSGameScores iHSData = new RMSGameScores(this);
        iHSData.addScore(iScore, iFName, iSName);
    }

    //********** Draw Highscore**************
    public void drawHighScore(Graphics g)
    {
        Whiteback(g);
        // Runs on every paint of this screen, so the store is read again on each repaint.
        RMSGameScores iHSData = new RMSGameScores(this);
        iHSData.printScores();
        int x = 15;
        int y = topAddHeight + 10;
        g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.setColor(0, 0, 0);
        textWrite.paint(g, "Name", x + 30, y, TextWriter.HCENTER, TextWriter.VCENTER);
        // The Score header x is WW minus the width of "ScoreScore"; the score values below use the
        // same x.
        textWrite.paint(g, "Score", WW - font.stringWidth("ScoreScore"), y, TextWriter.HCENTER, TextWriter.VCENTER);
        //*********Draw High Score**********
        for (int i = 0; i < NUMREC; i++)
        {
            if (HighScoreLevel == 0)
            {
                // truncate long names
                String temp1 = "", temp2 = "";
                // Names of 15 or more characters are cut to 12 characters plus "...". The entry
                // field allows at most 15, so this applies only to names exactly 15 long.
                if (iFN[i].length() >= 15)
                {
                    temp1 = iFN[i].substring(0, 12).concat("...");
                }
                else
                {
                    temp1 = iFN[i];
                }

                if (iSN[i].length() >= 15)
                {
                    temp2 = iFN[i].substring(0, 12).concat("...");
                }
                else
                {
                    temp2 = iSN[i];
                }

                // Only the first name and the score are drawn for each row.
                textWrite.paint(g, temp1, x + 20, y + 30, TextWriter.LEFT, TextWriter.TOP);
                textWrite.paint(g, " " + iScore[i], WW - font.stringWidth("ScoreScore"), y + 30, TextWriter.RIGHT, TextWriter.TOP);
            }
            // Each row moves down by one font height plus space, whatever the value of
            // HighScoreLevel.
            y = y + font.getHeight() + space;
        }
        // The "Reset" label at the bottom left matches the left soft key, which resets scores on
        // this screen.
        textWrite.paint(g, "Reset", leftBorderHeight, HH - bottamBorderHeight, TextWriter.HCENTER, TextWriter.TOP);
        textWrite.paint(g, "Back ", WW - rightBorderHeight, HH - bottamBorderHeight, TextWriter.HCENTER, TextWriter.TOP);
        DrawBackground(g);
    }

    //** Event Options
    public void enterName()
    {
        // Shows a form with one text field of at most 15 characters, and commandAction handles its
        // Ok or Cancel.
        screen = new Form("");
        txt = new TextField(
                "Enter your name: ", "", 15, TextField.ANY);

        screen.setTicker(tick);
        screen.append(txt);

        ok = new Command("Ok", Command.OK, 2);
        cancel = new Command("Cancel", Command.CANCEL, 2);
        screen.addCommand(ok);
        screen.addCommand(cancel);

        screen.setCommandListener(this);
        ApplicationMidlet.display.setCurrent(screen);
    }

    /**
     * Both Ok and Cancel store a score, with Cancel using "***" as the name. The same text goes
     * into both name fields, and control then returns to this canvas.
     */
    public void commandAction(Command c, Displayable s)
    {
        if (c == this.ok)
        {
            md.iFirstNameForRecord = txt.getString();
            md.iSecondNameForRecord = txt.getString();
            addScore();
        }
        else if (c == this.cancel)
        {
            md.iFirstNameForRecord = "***";
            md.iSecondNameForRecord = "***";
            addScore();
        }
        ApplicationMidlet.display.setCurrent(this);
        txt = null;
        screen = null;
    }

    //*******************************
    public void hideNotify()
    {
    }

    public void showNotify()
    {
    }

    //**********************
    void AddLevel(int Level)
    {
    }

    void LevelUpdate()
    {
    }

    //***********************************

    void LoadGame(Graphics g)
    {
        // Screen 7 shows the main menu; the local labels are not drawn.
        MenuScreen(g);
        String menu[] =
        {
            "Countinue", "New Game", "Back"
        };
        int y = -10;
        g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL));
    }

    //****************** More Apps*******//
    void MoreAps(Graphics g)
    {
        Whiteback(g);
        g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.setColor(0, 0, 0);
        // The text starts at a fixed y of 120 whatever the screen height, and the Yes and No
        // labels sit 30 px above the bottom.
        int appY = 120;
        String moreApp[] =
        {
            "This URL will be opened ", "in a new Window.  ", "Are you sure? ", "", "", ""
        };

        for (int i = 0; i < moreApp.length; i++)
        {
            textWrite.paint(g, moreApp[i], WW / 2, appY, TextWriter.HCENTER, TextWriter.TOP);
            appY += 15;
        }
        textWrite.paint(g, "Yes", 35, HH - 30, TextWriter.HCENTER, TextWriter.TOP);
        textWrite.paint(g, "No ", WW - 25, HH - 30, TextWriter.HCENTER, TextWriter.TOP);
        DrawBackground(g);
    }

    /*** Stops the midlet **/
    void OpenUrl()
    {
        md.midpStop();
    }

    //******************* Reset Record*********
    void resetRms()
    {
        // Clears the in-memory arrays before resetting the stored record.
        resetData();
        RMSGameScores iHSData = new RMSGameScores(this);
        iHSData.resetRecord();
    }

    /**
     * Screen values without a branch, such as 5, draw no screen content, but the banners are still
     * drawn. Banners and the back button come after the screen so they lie on top of it.
     */
    public void paint(Graphics g)
    {
        if (this.Screen == 0) //Menu
        {
            MenuScreen(g);
        }
        else if (this.Screen == 1) //Help
        {
            DrawHelp(g);
        }
        else if (this.Screen == 2) //Option
        { 
            Drawoption(g);
        }
        else if (this.Screen == 4) // About
        {
            AboutScreen(g);
        }
        else if (this.Screen == 3) //HighScore
        { 
            drawHighScore(g);
        }
        else if (this.Screen == 7) // Load
        {
            LoadGame(g);
        }
        drawTop(g);
        // An offset of 0 puts the banner flush with the bottom edge.
        drawBottom(g, 0);        
        if (isTouchEnable && Screen != 0)
        {
            g.drawImage(backButton, WW, HH, Graphics.BOTTOM | Graphics.RIGHT);
        }
    }

    private void drawTop(Graphics g)
    {
        if (topAdd != null)
        {
            // The highlight is a full-width band 5 px taller than the banner.
            if (isTopSelected)
            {
                g.setColor(Constants.selectedAdsColorCode);
                g.fillRect(0, 0, WW, topAdd.getHeight() + 5);
            }
            g.drawImage(topAdd, WW/2, 1, Graphics.HCENTER | Graphics.TOP);

        }
    }

    /**
     * cord lifts the banner that many pixels above the bottom edge and is remembered in cord1 for
     * tap testing.
     */
    public void drawBottom(Graphics g, int cord)
    {

        cord1 = cord;
        if (bottomAdd != null)
        {
            if (isBottamSelected)
            {
                g.setColor(150, 200, 0);
                // The highlight band extends 2 px beyond the banner on each side, vertically.
                g.fillRect(0, (HH - (bottomAdd.getHeight() + cord + 2)), WW, bottomAdd.getHeight() + 4);
            }
            g.drawImage(bottomAdd, WW / 2, HH - cord, Graphics.HCENTER | Graphics.BOTTOM);
        }
    }

    //Function Manage Option Screen
    void OptionHadluler()
    {
        // Acts only on the Options screen after OK has set IsSetting, using the highlighted row.
        if (this.Screen == 2) //Option Screen
        
        {
            if (IsSetting)
            {
                // Back resets the row to 0, closes the door and returns to the menu.
                if (SelectSettingOption == 2) //Back
                { 
                    SelectSettingOption = 0;
                    IsSetting = false;
                    closeDoor();
                    this.Screen = 0;
                }
                else if (SelectSettingOption == 0) // Sound Option
                {
                    if (SoundOption == 0) //Sound is off
                    {
                        // Updates the sound flag on md.sh and starts or stops playback through
                        // md.gc, so the game uses the same setting.
                        md.sh.isSound = 1;
                        md.gc.Play_con_Sound();
                        SoundOption = 1; //Goto On Sound
                    }
                    else if (SoundOption == 1) // Sound On
                    {
                        md.sh.isSound = 0;
                        md.gc.StopSound();
                        SoundOption = 0;
                    }
                }
                else if (SelectSettingOption == 1) //Fire Option
                {
                    if (fireoption == 3)
                    {
                        fireoption = 2;
                    }
                    else if (fireoption == 2)
                    {
                        fireoption = 3;
                    }
                }
            }
        }
    }

    /**
     * md.gc.bulet must hold at least MAXBULET entries.
     */
    void Stopbulet()
    {
        for (int i = 0; i < md.gc.MAXBULET; i++)
        {
            md.gc.bulet[i].Isstop = true;
        }
    }

    //**************Start a new game
    void ChaloGameKhele()
    {
        if (md.sh.isSound == 1)
        {
            md.gc.Play_con_Sound();
        }
        md.gc.startTimer();
        md.gc.Screen = md.gc.Animation;
        md.gc.time = md.gc.MaxTime;
        md.gc.Score = 0;
        md.gc.Level = 1;
        md.gc.Plife = 5;
        Stopbulet();
        fireoption = 3;
        Player.Power = 100;
        Isopendoor = true;
        md.gc.Reset();
        md.CallGameCanvas();
    }

    /**
     * Does nothing unless the menu is showing.
     */
    void Okey()
    {
        if (this.Screen == 0) //Menu Screen
        
        {
            //************* Play Option***********************
            if (SelectMenuOption == 0)
            {
                ChaloGameKhele();
            }
            else if (SelectMenuOption == 5) //Exit option
            {
               md.midpStop(); //Destroy the Application
            }
            else //Other Option
            
            {
                this.Screen = SelectMenuOption;
                Isopendoor = true;
            }
            // Entering Help sets the scroll offset to 30, so DrawHelp starts at the centred
            // position.
            if (this.Screen == 1)
            {
                TemphelpY = 30;
            }
        }
    }

    /**
     * The first tap on a menu or Options row only selects it, and a tap on the row that is already
     * selected acts as OK. After that, the soft-key zones and banners are tested, and each hit
     * calls the handler that belongs to it.
     */
    protected void pointerPressed(int x, int y)
    {
        isTouchEnable = true;
        if (this.Screen == 0)
        {
            int index = getSelectedMenuOption(x, y);
            if (index != -1)
            {
                if (SelectMenuOption == index)
                {
                    keyPressed(Constants.OK_KEY);
                }
                SelectMenuOption = index;
            }
        }
        else if (this.Screen == 2)
        {
            int index = getSelectedSettingOption(x, y);
            if (index != -1)
            {
                if (SelectSettingOption == index)
                {
                    keyPressed(Constants.OK_KEY);
                }
                SelectSettingOption = index;
            }
        }

        // The left soft-key zone is as wide as the text "privacy policy" and as tall as the back
        // button, at the bottom of the screen.
        if (x < font.stringWidth("privacy policy") && y > HH - (backButton.getHeight()))//left
        {
            keyPressed(Constants.LEFT_SOFT_KEY);
        }
        if (x > WW - backButton.getWidth() && y > HH - (backButton.getHeight()))//right
        {
            System.out.println(" Touch On Back Button ");
            keyPressed(Constants.RIGHT_SOFT_KEY);
        }

        if (topAdd != null && y > 1 && y < (topAdd.getHeight()) && x > (WW / 2) - (topAdd.getWidth() / 2) && x < (WW / 2) + topAdd.getWidth() / 2)
        {
            md.iOpenUrl(topAddURL);
        }
        // A bottom-banner tap counts only outside the back button's column, so the back button
        // takes precedence where the two overlap.
        if (bottomAdd != null && (y > (HH - (bottomAdd.getHeight() + cord1)) && y < HH - cord1) && x < WW - (backButton.getWidth()))
        {
            md.iOpenUrl(bottomAddURL);
        }
        // keyPressed has already repainted for any key it sent, so this repaint covers taps that
        // only changed the selection.
        myPaint();
    }

    /**
     * Buttons are drawn with their top at yCord, so a tap hits one from yCord down through its
     * height.
     */
    private int getSelectedMenuOption(int x, int y)
    {
        int yCord = startMenuYcord;
        for (byte i = 0; i < menu.length; i++)
        {
            // Accepts x within buttonWidth of the screen centre on either side.
            if (x > WW / 2 - (buttonWidth)
                    && x < WW / 2 + (buttonWidth)
                    && y >= yCord
                    && y < yCord + ImageLoder.batton[1].getHeight())
            {
                return i;
            }
            yCord += ImageLoder.batton[1].getHeight() + space;
        }
        return -1;
    }

    /**
     * Uses the same start y and step as Drawoption, so that hits match the three drawn buttons.
     */
    private int getSelectedSettingOption(int x, int y)
    {
        int yCord = (HH - 100) / 2;
        for (byte i = 0; i < 3; i++)
        {
            if (x > WW / 2 - (buttonWidth)
                    && x < WW / 2 + (buttonWidth)
                    && y >= yCord
                    && y < yCord + ImageLoder.batton[1].getHeight())
            {
                return i;
            }
            yCord += ImageLoder.batton[1].getHeight() + space;
        }
        return -1;
    }

    protected void keyPressed(int keyCode)
    {
        switch (keyCode)
        {
            // The left soft key has a different effect per screen: on About it calls OpenUrl,
            // which stops the MIDlet, and on HighScore ("Reset") it resets the stored scores.
            case Constants.LEFT_SOFT_KEY:
                if (this.Screen == 4) //About
                {
                    OpenUrl();
                }
                else if (this.Screen == 3) //resetRms in highscore screen
                {
                    resetRms();
                }
                break;
            // On the Options screen this key does nothing; the Back row there is the way out.
            case Constants.RIGHT_SOFT_KEY:
                if (this.Screen != 0) //Back to menu, except from Option Screen
                {
                    if (this.Screen != 2)
                    {
                        this.Screen = 0;
                        closeDoor();
                    }
                }
                break;
            case Constants.FIVE_KEY:
            case Constants.OK_KEY:
                // A highlighted banner takes precedence, so OK opens its URL and leaves the screen
                // unchanged.
                if (isTopSelected)
                {
                    md.iOpenUrl(topAddURL);
                    break;
                }
                else if (isBottamSelected)
                {
                    md.iOpenUrl(bottomAddURL);
                    break;
                }
                // IsSetting has to be set before OptionHadluler runs; Okey itself acts only on the
                // menu.
                if (this.Screen == 2)
                {
                    IsSetting = true;
                }
                Okey();
                if (this.Screen == 2)
                {
                    OptionHadluler();  // Option Controller
                    break;
                }
                break;
            case Constants.UP_KEY:
                if (this.Screen == 0) //Menu
                {
                    // At the first item, Up moves the highlight onto the top banner instead of
                    // wrapping around.
                    if (SelectMenuOption == 0)
                    {
                        isTopSelected = true;
                        isBottamSelected = false;
                        break;
                    }

                    SelectMenuOption--;
                    menuY -= 20;
                    isTopSelected = false;
                    isBottamSelected = false;
                }
                else if (this.Screen == 2) //Option
                {
                    if (SelectSettingOption == 0)
                    {
                        isTopSelected = true;
                        isBottamSelected = false;
                        break;
                    }
                    SelectSettingOption--;
                    isTopSelected = false;
                    isBottamSelected = false;
                }
                else if (this.Screen == 1) //Help
                    
                {
                    // Up moves the help text down the screen by raising the scroll offset.
                    if (TemphelpY <= 55)
                    {
                        TemphelpY += 5;
                    }
                    isTopSelected = true;
                    isBottamSelected = false;
                }
                else
                {
                    isTopSelected = true;
                    isBottamSelected = false;
                }
                break;
            case Constants.DOWN_KEY:
                if (this.Screen == 0) //Menu
                {
                    // At the last item, Down moves the highlight onto the bottom banner.
                    if (SelectMenuOption == 5)
                    {
                        isTopSelected = false;
                        isBottamSelected = true;
                        break;
                    }
                    SelectMenuOption++;
                    menuY += 20;
                    isTopSelected = false;
                    isBottamSelected = false;
                }
                else if (this.Screen == 2) // Option Menu
                {
                    if (SelectSettingOption == 2)
                    {
                        isTopSelected = false;
                        isBottamSelected = true;
                        break;
                    }
                    SelectSettingOption++;
                    isTopSelected = false;
                    isBottamSelected = false;
                }
                else if (this.Screen == 1) //Help
                    
                {
                    if (TemphelpY >= -40)
                    {
                        TemphelpY -= 5;
                    }
                    isTopSelected = false;
                    isBottamSelected = true;
                }
                else
                {
                    isTopSelected = false;
                    isBottamSelected = true;
                }
                break;

            default:
                break;
        }
        myPaint();
    }
}
