package androidx;

import java.io.Serializable;
import java.util.List;

/**
 * A surprise event: its texts, link, checks and the ad config of each network. Travels in intents.
 */
public class lu implements Serializable {

    private final int id;
    private final long endTime;
    private final String title;
    private final String description;
    private final String image;
    private final String buttonText;
    private final String expiredText;
    private final String link;
    private final boolean openOutside;
    private final boolean storeCheck;
    private final boolean deepStoreCheck;
    private final List<String> allowedHosts;
    private final List<String> stores;
    private final a glConfig, fbConfig, mxConfig, untConfig;
    private boolean claimed = false;

    public lu(int id, long endTime, String title, String description, String image, String buttonText,
              String expiredText, String link, boolean openOutside, boolean storeCheck, boolean deepStoreCheck,
              List<String> allowedHosts, List<String> stores, a glConfig, a fbConfig, a mxConfig, a untConfig) {
        this.id = id;
        this.endTime = endTime;
        this.title = title;
        this.description = description;
        this.image = image;
        this.buttonText = buttonText;
        this.expiredText = expiredText;
        this.link = link;
        this.openOutside = openOutside;
        this.storeCheck = storeCheck;
        this.deepStoreCheck = deepStoreCheck;
        this.allowedHosts = allowedHosts;
        this.stores = stores;
        this.glConfig = glConfig;
        this.fbConfig = fbConfig;
        this.mxConfig = mxConfig;
        this.untConfig = untConfig;
    }

    public int i() { return id; }

    /** End time in ms; 0 means no deadline. */
    public long b() { return endTime; }

    public String e() { return title; }

    public String c() { return description; }

    public String d() { return image; }

    public String a() { return buttonText; }

    public String j() { return link; }

    public List<String> h() { return allowedHosts; }

    public List<String> l() { return stores; }

    public boolean n() { return openOutside; }

    public boolean o() { return storeCheck; }

    public boolean p() { return deepStoreCheck; }

    public boolean q() { return claimed; }

    public void r(boolean claimed) { this.claimed = claimed; }

    public a getGlConfig() { return glConfig; }

    public a getFbConfig() { return fbConfig; }

    public a getMxConfig() { return mxConfig; }

    public a getUntConfig() { return untConfig; }

    /**
     * One network's ad for the event: on or off, rewarded or plain, its weight, the ad unit and,
     * for Unity, the game id.
     */
    public static class a implements Serializable {
        private boolean enabled = false;
        private boolean rewarded = false;
        private int percentage = 0;
        private String adUnitId = "";
        private String gameId = "";

        public void j(boolean enabled) { this.enabled = enabled; }

        public boolean isEnabled() { return enabled; }

        public void g(boolean rewarded) { this.rewarded = rewarded; }

        public boolean isRewarded() { return rewarded; }

        public void i(int percentage) { this.percentage = percentage; }

        public int getPercentage() { return percentage; }

        public void h(String adUnitId) { this.adUnitId = adUnitId; }

        public String b() { return adUnitId; }

        public void f(String gameId) { this.gameId = gameId; }

        public String a() { return gameId; }
    }
}
