/*
 * Reports the Zenvelix feature as enabled: isEnabled always returns true.
 */
package jp.co.jalvozo.cyvezo.feature.zenvelix;

public final class ZenvelixFlags {
    public static boolean isEnabled() {
        return true;
    }
}
