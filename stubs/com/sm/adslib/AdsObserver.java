// Stand-in for the banner ad library's callback interface (no ad service here).
package com.sm.adslib;

import java.util.Vector;

public interface AdsObserver {

    void adsReceived(Vector ads, GetAds getAds);

    void adsReceivedError(int errorCode);
}
