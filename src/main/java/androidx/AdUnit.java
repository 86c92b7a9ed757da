package androidx;

/** The ad network's unit an ad is loaded for. */
public final class AdUnit {
    private final String adUnitId;

    public AdUnit(String adUnitId) {
        this.adUnitId = Checks.checkNotNull(adUnitId);
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
