/*
 * Holds one series entry of a free-series campaign: author, title, episode count and thumbnail
 * template.
 */
package campaign

import app.data.model.AuthorEntity

data class SeriesDetailOfFreeSeriesCampaign(
    val author: AuthorEntity,
    val campaignEpisodeCount: Int,
    val id: String,
    val thumbnailUriTemplate: String?,
    val title: String
)
