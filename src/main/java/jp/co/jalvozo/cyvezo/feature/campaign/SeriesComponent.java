/*
 * Declares a single injection method that receives a CampaignActivity.
 */
package jp.co.jalvozo.cyvezo.feature.campaign;

public interface SeriesComponent {
    void injectSeries(CampaignActivity campaignActivity);
}
