/*
 * Fetches a magazine's pages by its id as a single async result.
 */
package app.magazine.source

import com.torritor.cyvezo.domain.model.id.MagazineId
import io.reactivex.Single
import viewer.magazine.MagazinePages

interface MagazineSource {

  fun fetch(magazineId: MagazineId): Single<MagazinePages>

}
