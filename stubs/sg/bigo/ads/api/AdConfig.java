/* Stand-in for the Bigo Ads SDK (outside code, not served as a jar): its config. */
package sg.bigo.ads.api;

public class AdConfig {
    private final String appId;

    private AdConfig(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public static class Builder {
        private String appId;

        public Builder setAppId(String id) {
            appId = id;
            return this;
        }

        public AdConfig build() {
            return new AdConfig(appId);
        }
    }
}
