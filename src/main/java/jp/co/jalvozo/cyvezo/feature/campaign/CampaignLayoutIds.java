/*
 * Holds layout resource ids: seven fixed integers, then two aliases of generated R.layout values.
 */
package jp.co.jalvozo.cyvezo.feature.campaign;

import com.torritor.cyvezo.R;

public final class CampaignLayoutIds {

    public static int layoutIdA = 2131492921;
    public static int layoutIdB = 2131492922;
    public static int layoutIdC = 2131492923;
    public static int layoutIdD = 2131492986;
    public static int layoutIdE = 2131493213;
    public static int layoutIdF = 2131493214;
    public static int layoutIdG = 2131493215;

    /**
     * Both aliases are copied from R.layout at class initialisation and, being non-final, are not
     * inlined.
     */
    public static int campaignChip = R.layout.campaign_chip;

    public static int volumeTypesItem = R.layout.campaign_chip_group;
}
