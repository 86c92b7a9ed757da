// Stand-in for AppLovin MAX: an ad handed to listeners.
package com.applovin.mediation;

public interface MaxAd {

    String getAdUnitId();
}
