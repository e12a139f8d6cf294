/*
 * Pairs a section title with the campaign series listed under it.
 */
package jp.co.jalvozo.cyvezo.feature.campaign

data class CampaignSeriesList(
    val title: String,
    val seriesList: List<CampaignSeries>
)
