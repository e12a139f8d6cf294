/*
 * Stores a fully qualified class name string, the same one CampaignFragmentClassNameD holds.
 */
package jp.co.jalvozo.cyvezo.feature.campaign;

public final class CampaignFragmentClassNameB {

    public static String fragmentClassName = "jp.co.jalvozo.cyvezo.feature.campaign.t";
}
