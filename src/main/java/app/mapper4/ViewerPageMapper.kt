/*
 * Assembles the episode viewer model by delegating each nested entity to its mapper. Optional
 * parts keep their nullness: missing link slots, neighbouring episodes or magazine label become
 * null, not empty. Image sizes are mapped per element; image URIs, ticket and the finish-page flag
 * are copied.
 */
package app.mapper4

import app.catalog.EpisodeViewerModel
import app.data.model.ResponseEpisodeViewerEntity as EpisodeViewerResponse

object ViewerPageMapper {
    /**
     * The current episode uses the full EpisodeMapper, with purchase info and author comment,
     * while previous and next use EpisodeSummaryMapper.
     */
    fun toViewerPage(entity: EpisodeViewerResponse): EpisodeViewerModel = EpisodeViewerModel(
        author = AuthorMapper.toAuthorModel(entity.author),
        backLinkSlots = entity.backLinkSlots?.map(LinkSlotMapper::toLinkSlot),
        canShowFinishReadingPage = entity.canShowFinishReadingPage,
        currentEpisode = EpisodeMapper.toEpisode(entity.currentEpisode),
        frontLinkSlots = entity.frontLinkSlots?.map(LinkSlotMapper::toLinkSlot),
        imageSizes = entity.imageSizes.map(ImageSizeMapper::toImageSize),
        imageUris = entity.imageUris,
        nextEpisode = entity.nextEpisode?.let { EpisodeSummaryMapper.toEpisodeSummary(it) },
        previousEpisode = entity.previousEpisode?.let { EpisodeSummaryMapper.toEpisodeSummary(it) },
        series = SeriesMapper.map(entity.series),
        magazineLabel = entity.magazineLabel?.let(MagazineLabelMapper::toMagazineLabel),
        ticket = entity.ticket
    )

    /**
     * The name the repositories map their responses with.
     */
    fun translate(entity: EpisodeViewerResponse): EpisodeViewerModel = toViewerPage(entity)
}
