package app.download.read

import app.catalog.ResponseRensaBexModel
import io.reactivex.Completable
import viewer.page.Page

interface VolumePagesStore {

    /**
     * Stores the pages for one volume; the Completable reports completion or error.
     */
    fun save(
            volume: ResponseRensaBexModel,
            pages: List<Page>
    ): Completable

    /**
     * Marks the shown pages as read: the name the viewers call.
     */
    fun markPagesAsRead(volume: ResponseRensaBexModel, pages: List<Page>): Completable = save(volume, pages)

}
