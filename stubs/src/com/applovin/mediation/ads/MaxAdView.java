// Stand-in for AppLovin MAX's MaxAdView (com.applovin:applovin-sdk), an empty view here: every
// loadAd fails with NO_FILL (reported on the main thread), so the app's no-ad paths run and no
// network is used.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.RelativeLayout;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import java.util.HashMap;
import java.util.Map;

public class MaxAdView extends RelativeLayout {
    private final String adUnitId;
    private final MaxAdFormat adFormat;
    private final Map<String, Object> extras = new HashMap<>();
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, MaxAdFormat adFormat, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        this.adFormat = adFormat;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setExtraParameter(String key, String value) {
        extras.put(key, value);
    }

    public void setLocalExtraParameter(String key, Object value) {
        extras.put(key, value);
    }

    public void stopAutoRefresh() {
    }

    public void loadAd() {
        NoFill.report(listener, adUnitId);
    }

    public void destroy() {
        listener = null;
    }
}
