/*
 * Injection entry that CampaignContainerFragmentBase.inject invokes on its generated component for
 * a CampaignFragment.
 */
package jp.co.jalvozo.cyvezo.feature.campaign;

public interface FreeSeriesComponent {
    void injectFreeSeries(CampaignFragment campaignFragment);
}
