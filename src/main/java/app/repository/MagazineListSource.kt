/*
 * Contract for fetching a list model by id; cache invalidation defaults on.
 */
package app.repository

import app.catalog.ResponseRensaBexModel
import io.reactivex.Single

interface MagazineListSource {
  fun fetch(
    id: String,
    invalidateCache: Boolean = true
  ): Single<ResponseRensaBexModel>
}
