// Stand-in for AppLovin MAX's MaxAdWaterfallInfo (com.applovin:applovin-sdk).
package com.applovin.mediation;

import java.util.List;

public interface MaxAdWaterfallInfo {
    List<MaxNetworkResponseInfo> getNetworkResponses();
}
