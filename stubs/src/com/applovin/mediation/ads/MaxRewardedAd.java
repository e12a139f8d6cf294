// Stand-in for AppLovin MAX's MaxRewardedAd (com.applovin:applovin-sdk): one instance per ad unit;
// every loadAd fails with NO_FILL (on the main thread), it is never ready, and nothing is ever
// rewarded.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.util.Log;
import com.applovin.mediation.MaxRewardedAdListener;
import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

    private final String adUnitId;
    private MaxRewardedAdListener listener;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = instances.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId);
            instances.put(adUnitId, ad);
        }
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return false;
    }

    public void loadAd() {
        NoFill.report(listener, adUnitId);
    }

    public void showAd(String placement, String customData) {
        Log.w("AppLovinSdk", "Attempting to show ad before it is ready: " + adUnitId);
    }
}
