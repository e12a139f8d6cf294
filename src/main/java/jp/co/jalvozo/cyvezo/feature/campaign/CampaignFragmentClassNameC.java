/*
 * Same class name string as CampaignFragmentClassNameA, kept in its own class.
 */
package jp.co.jalvozo.cyvezo.feature.campaign;

public final class CampaignFragmentClassNameC {

    public static String fragmentClassName = "jp.co.jalvozo.cyvezo.feature.campaign.t0";
}
