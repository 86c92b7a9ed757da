// Stand-in for the Audience Network SDK: the load settings made by an ad's buildLoadAdConfig().
package com.facebook.ads;

public final class LoadAdConfig<L extends AdListener> {

    private final BaseAd<L> ad;

    LoadAdConfig(BaseAd<L> ad) {
        this.ad = ad;
    }

    /** Sets the listener on the ad this config belongs to. */
    public LoadAdConfig<L> withAdListener(L listener) {
        ad.listener = listener;
        return this;
    }

    public LoadAdConfig<L> build() {
        return this;
    }

    BaseAd<L> ad() {
        return ad;
    }
}
