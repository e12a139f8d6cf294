/*
 * Stores a list of pages against a magazine and reports completion through a Completable;
 * implementations supply only save.
 */
package app.download.read

import app.catalog.MagazineViewerModel
import io.reactivex.Completable
import viewer.page.Page

interface MagazinePagesStore {

    fun save(
            magazine: MagazineViewerModel,
            pages: List<Page>
    ): Completable

    /** The readers' name for [save]. */
    fun markPagesAsRead(magazine: MagazineViewerModel, pages: List<Page>): Completable = save(magazine, pages)
}
