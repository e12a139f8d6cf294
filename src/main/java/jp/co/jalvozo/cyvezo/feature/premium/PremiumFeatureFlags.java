/*
 * Reports the premium feature as enabled; isPremiumEnabled returns true on every call.
 */
package jp.co.jalvozo.cyvezo.feature.premium;

public final class PremiumFeatureFlags {
    public static boolean isPremiumEnabled() {
        return true;
    }
}
