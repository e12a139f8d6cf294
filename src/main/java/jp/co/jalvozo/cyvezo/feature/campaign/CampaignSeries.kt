/*
 * Holds display data for one campaign series. Both availability flags are fixed at construction by
 * whether each optional count is non-null.
 */
package jp.co.jalvozo.cyvezo.feature.campaign

import com.torritor.cyvezo.domain.model.id.SeriesId

data class CampaignSeries(
    val id: SeriesId,
    val title: String,
    val shortDescription: String,
    val thumbnailUriTemplate: String?,
    val supportsTicket: Boolean,
    val ticketAvailableEpisodeCount: Int? = null,
    val freeEpisodeCount: Int? = null,
) {
    val isTicketAvailable: Boolean = ticketAvailableEpisodeCount != null
    val isFreeEpisodesAvailable: Boolean = freeEpisodeCount != null
}
