/*
 * Same class name string as CampaignFragmentClassNameB, kept in its own class.
 */
package jp.co.jalvozo.cyvezo.feature.campaign;

public final class CampaignFragmentClassNameD {

    public static String fragmentClassName = "jp.co.jalvozo.cyvezo.feature.campaign.t";
}
