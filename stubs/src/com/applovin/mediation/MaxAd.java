// Stand-in for AppLovin MAX's MaxAd (com.applovin:applovin-sdk). No ad ever loads here, so no
// instance is ever made.
package com.applovin.mediation;

public interface MaxAd {
}
