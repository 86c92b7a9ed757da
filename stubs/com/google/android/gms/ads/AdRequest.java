// Stand-in for the Google Mobile Ads SDK: the request that goes with every ad load.
package com.google.android.gms.ads;

/** A request for one ad load; made by {@link Builder}. */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
