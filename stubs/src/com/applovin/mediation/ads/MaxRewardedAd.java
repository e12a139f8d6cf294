// Stand-in for AppLovin MAX's MaxRewardedAd (com.applovin:applovin-sdk): one instance per ad unit;
// every loadAd fails with NO_FILL (on the main thread) and the ad is never ready, unless a test
// called fillNextLoad: then that one load fills, and the ad, once shown, rewards its viewer and
// closes (each step a main-looper post, as the SDK calls its listener).
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();
    private static boolean fillNext;

    private final String adUnitId;
    private MaxRewardedAdListener listener;
    private boolean ready;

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

    /** Test hook (not in the SDK): the next load of any rewarded ad fills, and showing it rewards. */
    public static synchronized void fillNextLoad() {
        fillNext = true;
    }

    private static synchronized boolean takeFill() {
        boolean fill = fillNext;
        fillNext = false;
        return fill;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        if (!takeFill()) {
            NoFill.report(listener, adUnitId);
            return;
        }
        ready = true;
        MaxRewardedAdListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onAdLoaded(new MaxAd() {}));
    }

    public void showAd(String placement, String customData) {
        if (!ready) {
            Log.w("AppLovinSdk", "Attempting to show ad before it is ready: " + adUnitId);
            return;
        }
        ready = false;
        MaxRewardedAdListener l = listener;
        if (l == null) return;
        MaxAd ad = new MaxAd() {};
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> l.onAdDisplayed(ad));
        main.post(() -> l.onUserRewarded(ad, new MaxReward() {}));
        main.post(() -> l.onAdHidden(ad));
    }
}
