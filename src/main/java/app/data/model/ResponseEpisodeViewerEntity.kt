/*
 * Bundles an episode's author, series, current episode, neighbouring episodes, image sizes and
 * URIs, and link slots into one immutable value.
 */
package app.data.model

import app.purchase3.Ticket

/**
 * Nullable fields mark optional parts: neighbour episodes, link slot lists, magazineLabel and
 * ticket.
 */
data class ResponseEpisodeViewerEntity(
    val author: AuthorEntity,
    val backLinkSlots: List<LinkSlotEntity>?,
    val canShowFinishReadingPage: Boolean,
    val currentEpisode: EpisodeDetailEntity,
    val frontLinkSlots: List<LinkSlotEntity>?,
    val imageSizes: List<ImageSizeEntity>,
    val imageUris: List<String>,
    val nextEpisode: EpisodeEntity?,
    val previousEpisode: EpisodeEntity?,
    val series: SeriesDetailEntity2,
    val magazineLabel: MagazineLabelEntity?,
    val ticket: Ticket?
)
