// Stand-in for AppLovin MAX's MaxAd (com.applovin:applovin-sdk). An ad loads here only after a
// test's MaxRewardedAd.fillNextLoad.
package com.applovin.mediation;

public interface MaxAd {
}
