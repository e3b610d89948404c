/* Stand-in for the InMobi SDK (outside code, not served as a jar): what a load carries: the bid. */
package com.inmobi.ads;

public class AdMetaInfo {
    private final double bid;

    public AdMetaInfo(double bid) {
        this.bid = bid;
    }

    public double getBid() {
        return bid;
    }
}
