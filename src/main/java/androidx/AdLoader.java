package androidx;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/**
 * Loads one ad of type {@code T} for an {@link AdUnit} and shows it. The subclass sets
 * {@link #loadCallback}; a loaded ad arrives in {@link #ad}.
 */
public abstract class AdLoader<T> {
    protected final Context context;
    protected final AdUnit adUnit;
    protected final UserActionCallback errorHandler;
    private final AdLoadListener loadListener;
    protected AdLoadCallback loadCallback;
    protected T ad;

    protected AdLoader(Context context, AdLoadListener loadListener, AdUnit adUnit,
                       UserActionCallback errorHandler) {
        this.context = context;
        this.loadListener = loadListener;
        this.adUnit = adUnit;
        this.errorHandler = errorHandler;
    }

    /** Starts loading an ad; the result reaches {@link #loadCallback}. */
    public void load() {
        loadCallback.setLoadListener(loadListener);
        mload(new AdRequest.Builder().build(), loadCallback);
    }

    void setAd(T ad) {
        this.ad = ad;
    }

    /** Shows the loaded ad, or reports to {@link #errorHandler} that there is none. */
    public abstract void show(Activity activity);

    protected abstract void mload(AdRequest adRequest, AdLoadCallback callback);
}
