/* Stand-in for the Bigo Ads SDK (outside code, not served as a jar): rewarded videos; the reward comes when the user closes the watched ad. */
package sg.bigo.ads.api;

public class RewardVideoAd extends Ad {
    private RewardVideoAd(String slotId) {
        super(slotId);
    }

    public static void load(String slotId, AdLoadListener<RewardVideoAd> listener) {
        Ad.load(slotId, RewardVideoAd::new, listener);
    }

    public void show() {
        present(true);
    }
}
