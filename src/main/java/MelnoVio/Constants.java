/*
 * Holds values shared by the game: screen size slots, key codes, record field names, the colour
 * used for ads, keypad character data, and the story and help texts.
 */
package MelnoVio;

import javax.microedition.lcdui.Font;

public class Constants 
{
	 /**
	  * These start at 0 here.
	  */
	 public static int CANVAS_WIDTH =0;
	 public static int CANVAS_HEIGHT =0;
	 
	 // Key Code constants
	 public static final int UP_KEY 		= -1;
	 /**
	  * Negative codes are the raw codes of the navigation and soft keys, while digit keys use
	  * their ASCII codes ('0' is 48), so key event codes can be compared with these directly.
	  */
	 public static final int DOWN_KEY 		= -2;
	 public static final int RIGHT_KEY 		= -4;
	 public static final int LEFT_KEY 		= -3;
	 public static final int OK_KEY			= -5;
	 
	 //soft key
	public static final int RIGHT_SOFT_KEY 	= -7;
	public static final int LEFT_SOFT_KEY 	= -6;
	 
	 
	 // Key Code constants
	 public static final int ZERO_KEY 		= 48;
	 public static final int ONE_KEY 		= 49;
	 public static final int TWO_KEY 		= 50;
	 public static final int THREE_KEY 		= 51;
	 public static final int FOUR_KEY 		= 52;
	 public static final int FIVE_KEY 		= 53;
	 public static final int SIX_KEY 		= 54;
	 public static final int SEVEN_KEY 		= 55;
	 public static final int EIGHT_KEY 		= 56;
	 public static final int NINE_KEY 		= 57;
	 public static final int ASTERIC_KEY 	= 42;
	 public static final int HASH_KEY 		= 35;

	 public static final int CLEAR_KEY 		= -8;
	 
	 public static final String MENU        = "MENU";
	 
	 
	 
	 public static final String PROFILE        = "PROFILE";
	 public static final String PROFILE_NAME   = "Name";
	 public static final String CONFERENCE_NUMBER = "Number";
	 public static final String CONFERENCE_CODE   = "Code";
	 public static final String LEADER_PIN        = "Pin";
	 public static final String NOTES             = "Notes";
	 
	
	 
	 /**
	  * Packed RGB value with green at half intensity.
	  */
	 public static int selectedAdsColorCode = 0x00008000;
	 
	 
	 
	 
	 public static final int[] CHARACTER_POSITION_ARRAY = {0,2,32,36,40,44,48,52,57,61,66,69,74,76};
	 
	 
		/**
		 * Characters in keypad order: a block of symbols after the space and '0', then each digit
		 * followed by its letters.
		 */
		public static final String SMALL_LATTER = " 0_$()\"'/&*@.?#-,:;%=+<>[]^`{!}1abc2def3ghi4jkl5mno6pqrs7tuv8wxyz9";

	
	 /**
	  * Each " # " separates a line that getTextRows breaks on.
	  */
	 public static String helpText = "You are going for a holiday on Moon to celebrate and make it a big day but few elements do not want it. Just fight for it and show them that you are a tough champ. # ------------------- # LEFT/Key 4 : move left # UP/Key 2 : move up # RIGHT/Key 6 : move right # DOWN/Key 8 : move down # Ok/Key 5 : To Fire";
	 public static String story = "You are going for a holiday on Moon to celebrate and make it a big day but few elements do not want it. Just fight for it and show them that you are a tough champ.";
	public static int getStringWidth(String str) 
	{
		return Font.getDefaultFont().stringWidth(str);
	}
}
