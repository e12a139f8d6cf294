// Stand-in for AppLovin's AppLovinSdkUtils (com.applovin:applovin-sdk): dp to px conversion and
// the ad Size type.
package com.applovin.sdk;

import android.content.Context;
import android.util.TypedValue;

/**
 * Only dpToPx and Size are here; the SDK's utility class has further members, such as
 * runOnUiThread.
 */
public final class AppLovinSdkUtils {
    private AppLovinSdkUtils() {
    }

    public static int dpToPx(Context context, int dp) {
        return (int) Math.ceil(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static final class Size {
        private final int width;
        private final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
