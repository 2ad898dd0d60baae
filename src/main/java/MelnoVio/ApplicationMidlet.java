/*
 * Starts the game as a MIDlet: it copies the application descriptor properties into ConfigValue,
 * builds the loading, game and main canvases with the images and sound, and decides from a stored
 * flag whether full-screen ads run at start and exit. The static display and midlet fields give
 * other classes access to the screen and this instance. The startup work runs once, on a
 * background thread. The remaining methods switch screens, open links and end the application.
 */
package MelnoVio;

import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

import smapps.FullScreenAdsObserver;
import smapps.GetFullScreenAdd;

public class ApplicationMidlet extends MIDlet implements FullScreenAdsObserver
{
	/**
	 * Shared screen handle, also used by CommanFunctions.showAlert; it is assigned again on the
	 * startup thread.
	 */
	public static Display display;
    GameCanvas gc ;
    MainCanvas Mc;
    LoadingCanvas loadingCanvas;
	private String ourHomePageURL = "http://store.ovi.com/publisher/Example%20Publisher";
	ImageLoder image;

    String iFirstNameForRecord;
	String iSecondNameForRecord;
		/**
		 * Guards startApp so that the setup below runs only on the first call.
		 */
		boolean Isfirsttime=true;
		
	public long score = 0;
		SoundHandler sh;
		public int ActiveCanvas=0;
		public int count1=0;
		private String exitString 					= "Data connection unavailable";
		
	/**
	 * Compared case-insensitively with both the stored flag and the server reply.
	 */
	public static String pasString 						= "Yes";
	/**
	 * Key under which Configuration stores the ad flag.
	 */
	private String Add 							= "CheckADD";
	
	/**
	 * Copy of the stored flag; when it equals pasString, ads are shown at start and midpStop shows
	 * one before exit.
	 */
	public static  String isRFWP                = "";
	/**
	 * Set only when this run's server reply turned the flag on.
	 */
	private boolean currentSessionFindValue     = false;
	CommanFunctions commanFunctions; 
	  static Hashtable configHashTable;


	  public static ApplicationMidlet midlet;
	  private GetFullScreenAdd getFullScreenAdd ;
	  
	  /**
	   * Chooses between the first-run server check and the ad path, using the stored "CheckADD"
	   * flag; every exception is caught and only printed, so a failure can leave no screen set.
	   * The choice runs on a thread of its own, as the check waits on the network; a resume after
	   * pauseApp keeps the screens as they are.
	   */
	  public void startApp() throws MIDletStateChangeException
	  {
		  if(!Isfirsttime)
			  return;
		  Isfirsttime = false;
			display = Display.getDisplay(this);
			readConfig();
			commanFunctions=new CommanFunctions();
			midlet = this;
			new Thread() { public void run() {
			String StringValue = ""; 
			try{
				// readConfig must have run first so that isOFi holds the IOF property; "No" forces
				// the flag on and stores it, which skips the server request below.
				if(ConfigValue.isOFi.equalsIgnoreCase("No"))
				{
					isRFWP = pasString;
					Configuration.Set(Add,pasString);
				}
				
				isRFWP = Configuration.Get(Add);
				if(!isRFWP.equalsIgnoreCase(pasString))
				{
			     loadingCanvas =new LoadingCanvas( ApplicationMidlet.this,false);
				
					// Any request failure is swallowed and leaves the reply empty, which takes the
					// branch without the start ad.
					try {
						StringValue =HTTPPost.instanse().HttpByPost();
					}catch (Exception e) {
					}
					// A null reply becomes empty so the comparison below cannot throw.
					if(StringValue == null)
					{
						StringValue ="";
					}

				   // ImageLoder scales its images using LoadingCanvas.WW and HH as they stand when
				   // it is built.
				   image = new ImageLoder();
			       display.setCurrent(loadingCanvas);
			       readConfig();
			       sh=new SoundHandler(ApplicationMidlet.this);
			       gc = new GameCanvas(ApplicationMidlet.this);
			       display = Display.getDisplay(ApplicationMidlet.this);
			       Mc=new MainCanvas(ApplicationMidlet.this);
					
				   // A matching reply turns ads on and stores the flag, so later launches take the
				   // else branch and send no request.
				   if(StringValue.equalsIgnoreCase(pasString))
					{
					   currentSessionFindValue = true;
						isRFWP = pasString;
						Configuration.Set(Add,pasString);
					    lunchAdd();
					}
					else
					{
						loadingCanvas.flag =true;
					}
				}
				else
				{
						 // The flag is already on, so no request is made and no loading screen is
						 // shown before the start ad.
						 loadingCanvas =new LoadingCanvas( ApplicationMidlet.this,false);
					 
						   image = new ImageLoder();
					       readConfig();
					       sh=new SoundHandler(ApplicationMidlet.this);
					      gc = new GameCanvas(ApplicationMidlet.this);
					       display = Display.getDisplay(ApplicationMidlet.this);
					       Mc=new MainCanvas(ApplicationMidlet.this);
							lunchAdd();
				}
				
			}catch (Exception e) {
				e.printStackTrace();
			}
			}}.start();
	  }
		/**
		 * Copies descriptor attributes into static ConfigValue fields, with SMID parsed last; any
		 * exception, such as a missing or non-numeric SMID, is ignored, so the fields set before
		 * it keep their values and SmIdint is left unchanged.
		 */
		void readConfig()
		{
		    try
		    {
		    	ConfigValue.AppVer =  "Version "+ getAppProperty("MIDlet-Version");
		         ConfigValue.VenderName = getAppProperty("MIDlet-Vendor");
		         ConfigValue.AppNAme = getAppProperty("MIDlet-Name");
				  ConfigValue.SmId = getAppProperty("SMID");
				  ConfigValue.OnOffPath = getAppProperty("STATS");
				  ConfigValue.isOFi     = getAppProperty("IOF");
				  ConfigValue.Zid = getAppProperty("ZID");
				  ConfigValue.innerID= getAppProperty("IA-X-appID");
				  ConfigValue.WwwPath = getAppProperty("WWWD");
				  ConfigValue.SmIdint=Integer.parseInt(ConfigValue.SmId);
		    }
		    catch(Exception e) { }
		}
		
		  /**
		   * gc and Mc exist only after the startup thread has built them.
		   */
		  void CallGameCanvas()
		  {
			  Display.getDisplay(this).setCurrent(gc);
		  }
		  void CallMainCanvas()
		  {
			  Display.getDisplay(this).setCurrent(Mc);
		  }


		  
			/**
			 * An empty URL, or one not starting with "http", is replaced by the publisher home
			 * page; a failure of platformRequest is ignored.
			 */
			public void iOpenUrl(String URL)
				{
					System.out.println("iOpenUrl "+ URL);
					if (URL.length() == 0 || !URL.startsWith("http"))
					{
						URL = ourHomePageURL;
					}
					try
					{
						System.out.println("iOpenUrl " + URL);
						platformRequest(URL);
					}
					catch (Exception e) { }
				}
				//Close application.
				
				public void destroyApp(boolean unconditional) 
				{
					notifyDestroyed();
				}
				
				//Exits directly, or shows the closing full screen ad first.
				  public void midpStop()
				  {
					  System.out.println("midpStop");
					  if(!isRFWP.equalsIgnoreCase(pasString))
					  {
						  destroyApp(true);
					  }
					  else
					  {
						  // Each exit builds a new ad object, replacing the one stored by
						  // lunchAdd.
						  getFullScreenAdd   = new GetFullScreenAdd(this, ConfigValue.SmIdint,  ConfigValue.OnOffPath, this);
						  getFullScreenAdd.showAtEnd();
					  }
				  }//end of midpStop()
				  
				  protected void pauseApp()
				  {
					  pauseMainApp();
				  }
				  
				  protected void pauseMainApp(){}
				
				  /**
				   * Shows the start ad, passing this MIDlet both as the MIDlet and as the ad
				   * observer, with the SMID number and STATS path read by readConfig.
				   */
				  private void lunchAdd()
				  {
					
					  getFullScreenAdd   = new GetFullScreenAdd(this, ConfigValue.SmIdint,  ConfigValue.OnOffPath, this);
					  getFullScreenAdd.showAtStart();
				  }
	
				/**
				 * Both branches show a new LoadingCanvas built with true.
				 */
				public void startMainApp()
				{
					if(isRFWP.equalsIgnoreCase(pasString) && !currentSessionFindValue)
					{
						LoadingCanvas loadingCanvas =new LoadingCanvas( this, true);
						display.setCurrent(loadingCanvas);
					}
					else
					{
						LoadingCanvas loadingCanvas =new LoadingCanvas( this, true);
						display.setCurrent(loadingCanvas);
					}
					
				}

				public void ExisMainApp()
				{
					destroyApp( true );
				}
				public void constructorMainApp(){}
}//end of class ApplicationMidlet
