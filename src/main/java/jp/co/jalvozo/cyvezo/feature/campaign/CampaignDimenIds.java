/*
 * Holds one fixed dimension resource id in a non-final static int.
 */
package jp.co.jalvozo.cyvezo.feature.campaign;

public final class CampaignDimenIds {

    public static int dimenId = 2131166037;
}
