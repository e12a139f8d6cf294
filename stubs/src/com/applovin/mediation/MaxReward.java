// Stand-in for AppLovin MAX's MaxReward (com.applovin:applovin-sdk). A reward is given only after a
// test's MaxRewardedAd.fillNextLoad.
package com.applovin.mediation;

public interface MaxReward {
}
