// Stand-in for Amazon Publisher Services' DTBAdCallback (com.amazon.android:aps-sdk), which no
// registry here serves.
package com.amazon.device.ads;

public interface DTBAdCallback {
    void onFailure(AdError adError);

    void onSuccess(DTBAdResponse dtbAdResponse);
}
