/*
 * Static helpers shared by the game: text width in the default font, percentages,
 * nearest-neighbour image scaling, word wrapping with "#" line breaks, info alerts and random
 * integers.
 */
package MelnoVio;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

public class CommanFunctions
{
	public static int getStringWidth(String str)
	{
		return Font.getDefaultFont().stringWidth(str);
	}
	
	/**
	 * For example, getPercentage(320, 10) returns 32.0.
	 */
	public static double getPercentage(double total,double per)
	{
	    return (total*per)/100;
	}
	
	 /**
	  * Nearest-neighbour scale: target pixel (x, y) copies source pixel (x*srcw/width,
	  * y*srch/height), so doubling a 240-wide image maps x=5 to source x=2, and alpha is kept. Any
	  * exception or error, including a zero size or running out of memory, returns the source
	  * image unchanged.
	  */
	 public static Image scale(Image src, int width, int height)
		 {
		     try
		     {
			 int scanline = src.getWidth();
			 int srcw = src.getWidth();
			 int srch = src.getHeight();
			 int[] buf = new int[srcw * srch];
			 src.getRGB(buf,0,scanline,0,0,srcw,srch);

			 int[] buf2 = new int[width*height];
			 int c1 = 0;
			 int c2 = 0;

			 for (int y=0 ; y<height ; y++ )
			   {
			     c1 = y*width;
			     c2 = (y*srch/height)*scanline;

			     for (int x=0 ; x<width ; x++ )
			         buf2[c1+x] = buf[c2+(x*srcw/width)];
			     }

			  return Image.createRGBImage( buf2,width,height, true );
		    
		    }
		     catch (Exception e){return src;}
		     catch (Error   e){return src;}
		 }
	 
	 /**
	  * Splits text on single spaces and fills rows up to textAreaWidth-5; a word standing alone as
	  * "#" forces a break and is dropped, so "a # b" gives the rows "a" and "b". Empty text gives
	  * an empty array.
	  */
	 public static String[] getTextRows(String text, Font font, int textAreaWidth) 
	 {
			char spaceChar = ' ';
			String charAfterSpace = "";
			String breakMarker = "#";
			
			textAreaWidth -= 5; // small margin
			Vector rowsVector = new Vector();
			StringBuffer currentRowText = new StringBuffer();
			int prevIndex = 0;
			int currIndex = text.indexOf(spaceChar );
			if (currIndex == -1) 
			{
				currIndex = text.length();
			}

			int rowWidth = 0;
			int tokenWidth = 0;
			int whitespaceWidth = font.stringWidth( " " );
			String currentToken = null;

			// iterate through the words of the text:
			while (currIndex != -1) 
			{
				currentToken = text.substring(prevIndex, currIndex);
				// The '#' look-ahead is only read more than 3 characters from the end; nearer the
				// end there is no break marker.
				if(currIndex < text.length() - 3)
					charAfterSpace = text.substring(currIndex+1,currIndex+2);
				else
					charAfterSpace = "";
				tokenWidth = font.stringWidth( currentToken );
				rowWidth += tokenWidth;

				// count the separating space when the row already has text:
				if (currentRowText.length() > 0) 
				{
					rowWidth += whitespaceWidth;
				}

				// add the new row when:
				// 1) the rowWidth is already bigger than the textAreaWidth
				// OR
				// 2) the next token is the '#' line break marker
				if ( (currentRowText.length() > 0 && rowWidth > textAreaWidth) || breakMarker.equalsIgnoreCase(charAfterSpace))
				{
					if(breakMarker.equalsIgnoreCase(charAfterSpace))
						currentRowText.append(currentRowText.length() > 0 ? spaceChar + currentToken : currentToken);
					rowsVector.addElement(currentRowText.toString());
					currentRowText.setLength(0);
					if(!breakMarker.equalsIgnoreCase(charAfterSpace))
						currentRowText.append(currentToken );
					// After a width wrap the new row holds the carried word, so its width starts
					// at that word; after a "#" break the row starts empty.
					rowWidth = currentRowText.length() > 0 ? tokenWidth : 0;
				} 
				else 
				{
					if (currentRowText.length() > 0) 
					{
						currentRowText.append(spaceChar);
					}
					currentRowText.append( currentToken );
				}
				if(currIndex == text.length())
					break;
				if(breakMarker.equalsIgnoreCase(charAfterSpace))
				{
					// Skips the '#'; the space after it then yields an empty token, which adds
					// nothing to an empty row.
					prevIndex = currIndex + 2;
				}
				else
				{
					prevIndex = currIndex + 1;
				}
				currIndex = text.indexOf(spaceChar, prevIndex);
				if (currIndex == -1) 
				{
					currIndex = text.length();
				}
			}
			// Adds the last, unfinished row.
			if (currentRowText.length() > 0) 
			{
				rowsVector.addElement(currentRowText.toString());
			}
			
			String[] rowsArray = new String [rowsVector.size()];
			rowsVector.copyInto(rowsArray);
			return rowsArray;
		}
	 
	 
	 /**
	  * Depends on ApplicationMidlet.display having been set; the alert replaces the current
	  * screen.
	  */
	 public static void showAlert(String message)
	 {
	    Alert alert = new Alert("Info");
		alert.setString(message);
		ApplicationMidlet.display.setCurrent(alert); 
	 }
	 private static Random random = new Random();
	 /**
	  * Returns a value from st to end-1, e.g. randam(0, 7) gives 0 to 6; end equal to st divides
	  * by zero.
	  */
	 public static int randam(int st,int end)
	    {
	    	int no=Math.abs(random.nextInt());
	    	return st + no%(end-st);
	    }
	 public CommanFunctions()
	 {
		 
	 }
}
