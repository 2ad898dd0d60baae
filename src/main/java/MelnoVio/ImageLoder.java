/*
 * Loads every game image into static fields when an instance is built, and other classes then read
 * them as ImageLoder fields. When the screen is not 240x320, the menu, info, background and button
 * images are rescaled to fit. An exception stops the rest of the loading and scaling and is
 * ignored, so fields after the failing one keep their old values.
 */
package MelnoVio;

import javax.microedition.lcdui.Image;

public class ImageLoder
{
 /**
  * Seven falling-object images, indices 0 to 6.
  */
 public static Image[] objectfalling=new Image[7];
    public static Image  Player;
	 public static Image PlayerBullet;
	public static Image Main;
	public static Image Imback;
	public static Image Iminnerback;
	public static Image[] Background = new Image[3];
	public static Image blast;
	public static Image[] batton = new Image[2];
	public static Image Power;
	public static Image SPower;
	public static Image decorator;
	public static Image TransBack;
	public static Image pause;
	public static Image Spower;
	public static Image[] menu = new Image[2];
	public static Image space_bg,sky_bg;
    public static Image fireani;
	public static Image Cloud;
	public static Image info;
	public ImageLoder()
	{
	try{
			 objectfalling[0]=Image.createImage("/fallingobj/1.png");
			 objectfalling[1]=Image.createImage("/fallingobj/2.png");
			 objectfalling[2]=Image.createImage("/fallingobj/3.png");
			 objectfalling[3]=Image.createImage("/fallingobj/4.png");
			 objectfalling[4]=Image.createImage("/fallingobj/5.png");
			 objectfalling[5]=Image.createImage("/fallingobj/6.png");
			 objectfalling[6]=Image.createImage("/fallingobj/7.png");

			Player =Image.createImage("/Player/usersprit.png");
			PlayerBullet=Image.createImage("/Player/PlayerBullet.png");
			SPower=Image.createImage("/Player/Spower.png");
	
	batton[0]=Image.createImage("/MainCavas/menu button.png"  );
	batton[1]=Image.createImage("/MainCavas/menu-button2.png"  );
	Power=Image.createImage("/Power/sprit.png");
	decorator=Image.createImage("/decorator.png");
	pause=Image.createImage("/paused.png");
	fireani=Image.createImage("/fire-sprite.png");
	
	
	menu[0]=Image.createImage("/MainCavas/menu bot.png"  );
	menu[1]=Image.createImage("/MainCavas/menu top.png"  );
	space_bg=Image.createImage("/MainCavas/space_bg.png"  );
	blast=Image.createImage("/Blast/explosion.png");
	info=Image.createImage("/MainCavas/info.png");
	System.out.println( "LoadingCanvas.WW " + LoadingCanvas.WW
		 		 + " LoadingCanvas.HH " + LoadingCanvas.HH);
		 
		 // images are drawn for 240x320; scale them for other screens
		 if(LoadingCanvas.WW !=240 || LoadingCanvas.HH !=320)
		 {
	// Button height is 10% of the screen height, capped at 40: 480 gives 48 and then 40, while 220
	// gives 22.
	int tenPer = (int)CommanFunctions.getPercentage(LoadingCanvas.HH, 10);
	
	if(tenPer>40)
	tenPer=40;
	//menu bot
	menu[0]=CommanFunctions.scale(menu[0], LoadingCanvas.WW,(int)CommanFunctions.getPercentage(LoadingCanvas.HH, 86.56) );
	//menu top
	menu[1]=CommanFunctions.scale(menu[1], LoadingCanvas.WW,(int)CommanFunctions.getPercentage(LoadingCanvas.HH, 19) );

	//info
	info=CommanFunctions.scale(info, LoadingCanvas.WW-20,info.getHeight() );
	//spacebg
	space_bg=CommanFunctions.scale(space_bg, LoadingCanvas.WW, LoadingCanvas.HH);

	//menu button 1
	batton[0]=CommanFunctions.scale(batton[0], (int)CommanFunctions.getPercentage(LoadingCanvas.WW, 80), tenPer);
	//menu button 2
	batton[1]=CommanFunctions.scale(batton[1], (int)CommanFunctions.getPercentage(LoadingCanvas.WW, 80), tenPer);

		 }
    }
	catch (Exception e) {
	}
	
	
	}
   
	
}
