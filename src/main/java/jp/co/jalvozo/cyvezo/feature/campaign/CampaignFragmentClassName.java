/*
 * Holds a fragment class name string, identical to CampaignTagHolder.fragmentTag.
 */
package jp.co.jalvozo.cyvezo.feature.campaign;

public final class CampaignFragmentClassName {
    public static String fragmentClassName = "jp.co.jalvozo.cyvezo.feature.campaign.i3";
}
