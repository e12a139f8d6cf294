/*
 * Feature switch whose isEnabled takes no input and always returns true.
 */
package jp.co.jalvozo.cyvezo.feature.settings;

public final class SubscriptionFlags {
    public static boolean isEnabled() {
        return true;
    }
}
