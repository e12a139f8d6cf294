package app.download.read

import app.catalog.EpisodeViewerModel
import io.reactivex.Completable
import viewer.page.Page

interface EpisodePagesStore {

    /**
     * Stores the pages for one episode; the Completable reports completion or error.
     */
    fun save(
            episode: EpisodeViewerModel,
            pages: List<Page>
    ): Completable

    /**
     * Marks the shown pages as read: the name the viewers call.
     */
    fun markPagesAsRead(episode: EpisodeViewerModel, pages: List<Page>): Completable = save(episode, pages)

}
