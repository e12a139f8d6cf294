package jp.co.jalvozo.cyvezo.feature.viewer

import app.catalog.EpisodeViewerModel
import app.viewer2.EpisodeViewerPage

/*
 * Joins the vertical viewer's names for an episode book to EpisodeViewerPage's own members.
 * The vertical list shows the book's pages in order, so a list index is a page index.
 */

/** The episode's detail model (series, episode and their ids). */
internal fun EpisodeViewerPage.getEpisodeDetail(): EpisodeViewerModel? = detail

/** True when [index] is the book's last page. */
internal fun EpisodeViewerPage.isLatestImageIndex(index: Int): Boolean = index == pages.lastIndex

/** True when [index] is past the book's last page, where the finish section starts. */
internal fun EpisodeViewerPage.isEndOfEpisode(index: Int): Boolean = index > pages.lastIndex

/** The back link page's first slot, the one the vertical list shows and tracks. */
internal val app.backlink.BackLinkPage.linkSlot: app.catalog.LinkSlotModel get() = firstLinkSlot

/** Where a back-of-book link slot leads; null when the slot has no link. */
internal val app.catalog.LinkSlotModel.backOfBookUrl: String? get() = url
