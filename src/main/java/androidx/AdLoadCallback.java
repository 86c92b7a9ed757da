package androidx;

/**
 * Base of the callbacks an {@link AdLoader} hands to the ad network's load call: it passes a
 * loaded ad on to the loader's {@link AdLoadListener}.
 */
public abstract class AdLoadCallback {
    private AdLoadListener loadListener;

    void setLoadListener(AdLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    /** Tells the loader's listener, if one is set, that an ad is ready. */
    protected void notifyAdLoaded() {
        if (loadListener != null) {
            loadListener.onAdLoaded();
        }
    }
}
