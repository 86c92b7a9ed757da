package androidx;

/** Told when an {@link AdLoader} has an ad ready to show. */
public interface AdLoadListener {
    void onAdLoaded();
}
