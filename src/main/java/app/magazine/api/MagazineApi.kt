/*
 * Requests a magazine by id, reporting only completion or failure through a Completable.
 */
package app.magazine.api

import com.torritor.cyvezo.domain.model.id.MagazineId
import io.reactivex.Completable

interface MagazineApi {
    fun fetchMagazine(magazineId: MagazineId): Completable
}
