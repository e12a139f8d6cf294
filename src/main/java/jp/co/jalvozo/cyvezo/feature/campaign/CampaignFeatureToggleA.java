/*
 * Feature switch whose isEnabled is constant true, so guarded code always runs.
 */
package jp.co.jalvozo.cyvezo.feature.campaign;

public final class CampaignFeatureToggleA {

    public static boolean isEnabled() {
        return true;
    }
}
