/*
 * Stores a fully qualified class name string, identical to the value in
 * CampaignFragmentClassNameC.
 */
package jp.co.jalvozo.cyvezo.feature.campaign;

public final class CampaignFragmentClassNameA {

    public static String fragmentClassName = "jp.co.jalvozo.cyvezo.feature.campaign.t0";
}
