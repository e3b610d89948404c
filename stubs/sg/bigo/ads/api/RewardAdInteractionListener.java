/* Stand-in for the Bigo Ads SDK (outside code, not served as a jar): a rewarded ad's listener. */
package sg.bigo.ads.api;

public interface RewardAdInteractionListener extends AdInteractionListener {
    void onAdRewarded();
}
