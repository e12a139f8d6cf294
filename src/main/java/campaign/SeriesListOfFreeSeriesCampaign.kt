/*
 * Holds one page of campaign series, with paging and update information.
 */
package campaign

data class SeriesListOfFreeSeriesCampaign(
    val hasNextPage: Boolean,
    val nextUpdateAt: String?,
    val series: List<SeriesDetailOfFreeSeriesCampaign>,
    val target: String,
    val title: String
)
