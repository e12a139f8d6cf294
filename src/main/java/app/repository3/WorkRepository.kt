/*
 * Fetches a MagazineViewerModel by string id; invalidateCache defaults to true.
 */
package app.repository3

import app.catalog.MagazineViewerModel
import io.reactivex.Single

interface WorkRepository {
    fun fetch(id: String, invalidateCache: Boolean = true): Single<MagazineViewerModel>
}
