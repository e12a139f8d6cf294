/*
 * Declares the lookup of an author's volumes as a single-emission series list.
 */
package app.repository6

import app.catalog.SeriesListModel
import com.torritor.cyvezo.domain.model.gen.AuthorModel
import io.reactivex.Single

interface AuthorVolumeRepository {

    fun fetchAuthorVolumes(author: AuthorModel): Single<SeriesListModel>
}
