/* Stand-in for the Bigo Ads SDK (outside code, not served as a jar): interstitials. */
package sg.bigo.ads.api;

public class InterstitialAd extends Ad {
    private InterstitialAd(String slotId) {
        super(slotId);
    }

    public static void load(String slotId, AdLoadListener<InterstitialAd> listener) {
        Ad.load(slotId, InterstitialAd::new, listener);
    }

    public void show() {
        present(false);
    }
}
