/*
 * Holds one event's data as fixed fields set once in the constructor; only the claimed flag
 * changes after that. Each ad network has its own AdConfig, a mutable holder whose fields start
 * disabled, at zero and empty. Both classes are Serializable with no declared serialVersionUID, so
 * Java derives one from the class shape; adding or removing fields breaks reading of instances
 * written earlier. The object travels in intents, so the receiver gets a separate copy.
 */
package androidx;

import java.io.Serializable;
import java.util.List;

/**
 * A surprise event: its texts, link, checks and the ad config of each network. Travels in intents.
 */
public class SurpriseEvent implements Serializable {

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
    /**
     * Both lists are kept as passed and returned as the same reference, so changes made through
     * the getter change the event. Writing the event throws NotSerializableException unless the
     * runtime list types are serializable.
     */
    private final List<String> allowedHosts;
    private final List<String> stores;
    /**
     * These configs are stored without null checks, so a getter returns null for a network passed
     * as null.
     */
    private final AdConfig glConfig, fbConfig, mxConfig, untConfig;
    /**
     * The only mutable field of the event. On a copy received through an intent, setClaimed
     * changes that copy and not the sender's object.
     */
    private boolean claimed = false;

    public SurpriseEvent(int id, long endTime, String title, String description, String image, String buttonText,
              String expiredText, String link, boolean openOutside, boolean storeCheck, boolean deepStoreCheck,
              List<String> allowedHosts, List<String> stores, AdConfig glConfig, AdConfig fbConfig, AdConfig mxConfig, AdConfig untConfig) {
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

    public int getId() { return id; }

    /** End time in ms; 0 means no deadline. */
    public long getEndTime() { return endTime; }

    public String getTitle() { return title; }

    public String getDescription() { return description; }

    public String getImage() { return image; }

    public String getButtonText() { return buttonText; }

    public String getLink() { return link; }

    public List<String> getAllowedHosts() { return allowedHosts; }

    public List<String> getStores() { return stores; }

    public boolean isOpenOutside() { return openOutside; }

    public boolean isStoreCheck() { return storeCheck; }

    public boolean isDeepStoreCheck() { return deepStoreCheck; }

    public boolean isClaimed() { return claimed; }

    public void setClaimed(boolean claimed) { this.claimed = claimed; }

    public AdConfig getGlConfig() { return glConfig; }

    public AdConfig getFbConfig() { return fbConfig; }

    public AdConfig getMxConfig() { return mxConfig; }

    public AdConfig getUntConfig() { return untConfig; }

    /**
     * One network's ad for the event: on or off, rewarded or plain, its weight, the ad unit and,
     * for Unity, the game id.
     */
    public static class AdConfig implements Serializable {
        /**
         * A config built without calling any setters is off, not rewarded, has weight 0 and empty
         * ids, never null.
         */
        private boolean enabled = false;
        private boolean rewarded = false;
        /**
         * Stored as given, with no range check.
         */
        private int percentage = 0;
        private String adUnitId = "";
        private String gameId = "";

        public void setEnabled(boolean enabled) { this.enabled = enabled; }

        public boolean isEnabled() { return enabled; }

        public void setRewarded(boolean rewarded) { this.rewarded = rewarded; }

        public boolean isRewarded() { return rewarded; }

        public void setPercentage(int percentage) { this.percentage = percentage; }

        public int getPercentage() { return percentage; }

        public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

        public String getAdUnitId() { return adUnitId; }

        public void setGameId(String gameId) { this.gameId = gameId; }

        public String getGameId() { return gameId; }
    }
}
