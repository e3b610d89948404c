/* Stand-in for the Bigo Ads SDK (outside code, not served as a jar): a load's listener. */
package sg.bigo.ads.api;

public interface AdLoadListener<T> {
    void onAdLoaded(T ad);

    void onError(AdError error);
}
