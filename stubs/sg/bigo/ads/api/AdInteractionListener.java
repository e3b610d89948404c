/* Stand-in for the Bigo Ads SDK (outside code, not served as a jar): an ad's listener. */
package sg.bigo.ads.api;

public interface AdInteractionListener {
    void onAdError(AdError error);

    void onAdImpression();

    void onAdClicked();

    void onAdOpened();

    void onAdClosed();
}
