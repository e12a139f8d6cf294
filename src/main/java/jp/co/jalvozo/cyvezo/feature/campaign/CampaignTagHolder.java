/*
 * Holds a fragment tag string with the same text as CampaignFragmentClassName.fragmentClassName.
 */
package jp.co.jalvozo.cyvezo.feature.campaign;

public final class CampaignTagHolder {
    public static String fragmentTag = "jp.co.jalvozo.cyvezo.feature.campaign.i3";
}
