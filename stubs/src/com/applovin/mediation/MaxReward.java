// Stand-in for AppLovin MAX's MaxReward (com.applovin:applovin-sdk). Nothing is ever rewarded
// here, so no instance is ever made.
package com.applovin.mediation;

public interface MaxReward {
}
