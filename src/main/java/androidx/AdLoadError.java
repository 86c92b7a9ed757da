package androidx;

/** An ad error of an {@link AdLoader}, with the ad unit id as its argument. */
public class AdLoadError extends com.unity3d.scar.adapter.common.WebViewAdsError {

    /** What went wrong. */
    public enum Category {
        AD_NOT_LOADED
    }

    AdLoadError(Category category, String description, Object... errorArguments) {
        super(category, description, errorArguments);
    }

    /** Showing was asked for before an ad of {@code adUnit} had loaded. */
    public static AdLoadError forAdUnit(AdUnit adUnit) {
        String id = adUnit.getAdUnitId();
        return new AdLoadError(Category.AD_NOT_LOADED,
                "Cannot show an ad that is not loaded for ad unit " + id, id);
    }
}
