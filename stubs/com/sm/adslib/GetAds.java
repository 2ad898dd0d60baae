// Stand-in for the banner ad library: there is no ad network here, so every request is answered,
// from a thread of its own, with adsReceivedError.
package com.sm.adslib;

import javax.microedition.midlet.MIDlet;

public class GetAds {

    private static final int NO_ADS = 1;
    private AdsObserver observer;

    public GetAds(MIDlet midlet, int smId, int width, int height, String statsPath, AdsObserver observer) {
        this.observer = observer;
    }

    public void getAdsBannerInThread(boolean flag) {
        new Thread(new Runnable() {
            public void run() {
                observer.adsReceivedError(NO_ADS);
            }
        }).start();
    }
}
