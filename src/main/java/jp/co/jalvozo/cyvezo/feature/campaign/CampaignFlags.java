/*
 * Reports the campaign feature as enabled; isEnabled returns true unconditionally.
 */
package jp.co.jalvozo.cyvezo.feature.campaign;

public final class CampaignFlags {
    public static boolean isEnabled() {
        return true;
    }
}
