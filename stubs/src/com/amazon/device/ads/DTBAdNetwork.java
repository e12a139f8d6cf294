// Stand-in for Amazon Publisher Services' DTBAdNetwork (com.amazon.android:aps-sdk), which no
// registry here serves.
package com.amazon.device.ads;

public enum DTBAdNetwork { GOOGLE_AD_MANAGER, ADMOB, MAX, OTHER }
