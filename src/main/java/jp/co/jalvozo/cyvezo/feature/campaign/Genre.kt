package jp.co.jalvozo.cyvezo.feature.campaign

/**
 * One genre as the free-series tabs show it: a title row, then its series.
 */
data class Genre(
    val title: String,
    val seriesList: List<CampaignSeries>,
)
