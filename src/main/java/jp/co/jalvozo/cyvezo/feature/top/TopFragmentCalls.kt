package jp.co.jalvozo.cyvezo.feature.top

import app.view.FreeCampaignSeriesItem
import model.TopCampaignSeries

/**
 * A series of one of the home's free campaign units, as TopFragment builds it: the shared campaign
 * series item, whose tap hands the home's handler this unit's own series and the campaign label.
 */
fun FreeCampaignSeriesItem(
    series: TopCampaignSeries,
    campaignLabel: String,
    onSeriesSelected: (TopCampaignSeries, String) -> Unit,
): FreeCampaignSeriesItem = FreeCampaignSeriesItem(series, campaignLabel) { _, label -> onSeriesSelected(series, label) }
