// Stand-in for the Inneractive banner SDK: there is no ad network here, so no banner comes back
// and the canvases keep their template banners.
package InneractiveSDK;

import java.util.Vector;

import javax.microedition.midlet.MIDlet;

public class IADView {

    public static Vector getBannerAdData(MIDlet midlet) {
        return null;
    }
}
