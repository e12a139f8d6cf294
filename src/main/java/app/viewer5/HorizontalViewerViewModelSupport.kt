/*
 * Adds getter-named extension functions on viewer book, page and catalog model types. Each reads
 * one Kotlin property, so the horizontal presenter can call it in getX or isX form. All of them
 * are internal to this module.
 */
package app.viewer5

import app.viewer2.AbstractViewerPages
import app.viewer2.EpisodeViewerPage
import app.viewer2.MagazineViewerPage
import app.viewer2.RensaBexPage
import app.viewer2.ViewerBook

// The horizontal presenter reads these Kotlin properties through their getter names.

internal fun ViewerBook.getVolumeNumber(): Int? = volumeNumber

internal fun ViewerBook.getSeriesIdValue(): String = seriesIdValue

/**
 * For a ViewerBook that is not an AbstractViewerPages, the safe cast yields null, so the result is
 * false rather than an exception.
 */
internal fun ViewerBook.isFirstPageSingle(): Boolean = (this as? AbstractViewerPages)?.isFirstPageSingle() ?: false

/** The page the reader is on; setting it goes through [ViewerBook.setPageNumber]. */
internal var ViewerBook.pageNumber: Int
    get() = currentPageIndex
    set(value) = setPageNumber(value)

/**
 * Each of these getters returns the property's type unchanged, nullability included.
 */
internal fun EpisodeViewerPage.getEpisodeModel() = episodeModel

internal fun RensaBexPage.getVolumeModel() = volumeModel

internal fun RensaBexPage.getVolumeId() = volumeId

internal fun MagazineViewerPage.getMagazineModel() = magazineModel

internal fun MagazineViewerPage.getMagazineId() = magazineId

internal fun app.catalog.EpisodeViewerModel.getMagazineLabel() = magazineLabel

internal fun app.catalog.EpisodeViewerModel.getSeriesId() = seriesId

internal fun app.catalog.EpisodeViewerModel.getSeries() = series

internal fun app.catalog.EpisodeViewerModel.getEpisodeId() = episodeId

internal fun app.catalog.EpisodeViewerModel.getCurrentEpisode() = currentEpisode

internal fun app.catalog.MagazineLabelModel.getId() = id
