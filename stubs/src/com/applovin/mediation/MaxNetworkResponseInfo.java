// Stand-in for AppLovin MAX's MaxNetworkResponseInfo (com.applovin:applovin-sdk).
package com.applovin.mediation;

public interface MaxNetworkResponseInfo {
}
