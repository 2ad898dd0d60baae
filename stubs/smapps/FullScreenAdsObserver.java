// Stand-in for the full-screen ad library's callback interface (no ad service here).
package smapps;

public interface FullScreenAdsObserver {

    void startMainApp();

    void ExisMainApp();
}
