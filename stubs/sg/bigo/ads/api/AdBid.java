/* Stand-in for the Bigo Ads SDK (outside code, not served as a jar): an ad's bid: its price, derived from the slot (slots whose derived price is negative have no
 * valid price), and its win and loss notices, kept in NOTICES. */
package sg.bigo.ads.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdBid {
    public static final List<String> NOTICES = new CopyOnWriteArrayList<>();
    private final String slotId;

    AdBid(String slotId) {
        this.slotId = slotId;
    }

    public double getPrice() {
        return standin.AdScreen.bidPrice(slotId.hashCode());
    }

    public void notifyWin(Double secondPrice, String secondBidder) {
        NOTICES.add("win " + slotId + " " + secondPrice);
    }

    public void notifyLoss(Double firstPrice, String firstBidder, int lossReason) {
        NOTICES.add("loss " + slotId + " " + firstPrice + " " + lossReason);
    }
}
