/*
 * Part of the ad network stand-ins (outside services that are not rebuilt): what the networks
 * share. An ad unit is usable when its id is non-empty and made of id characters; any other is
 * unknown to the network and does not fill. A full-screen ad that an SDK stand-in shows stays
 * open until the user closes it; userClicks and userCloses are the user's hand on it.
 */
package standin;

import java.util.ArrayList;
import java.util.List;

public final class AdScreen {
    public interface Viewer {
        void clicked();

        void closed();
    }

    private static final List<Viewer> open = new ArrayList<>();

    public static boolean fills(String unitId) {
        return unitId != null && unitId.matches("[A-Za-z0-9_.:/#~-]+");
    }

    /** A bid's price, derived from the hash of what it is for; negative for some, which are no valid price. */
    public static double bidPrice(int hash) {
        return (hash % 1000) / 100.0;
    }

    public static synchronized void open(Viewer viewer) {
        open.add(viewer);
    }

    public static synchronized boolean isOpen() {
        return !open.isEmpty();
    }

    /** The user taps the ad on top. */
    public static void userClicks() {
        Viewer top;
        synchronized (AdScreen.class) {
            top = open.isEmpty() ? null : open.get(open.size() - 1);
        }
        if (top != null) {
            top.clicked();
        }
    }

    /** The user closes the ad on top. */
    public static void userCloses() {
        Viewer top;
        synchronized (AdScreen.class) {
            top = open.isEmpty() ? null : open.remove(open.size() - 1);
        }
        if (top != null) {
            top.closed();
        }
    }
}
