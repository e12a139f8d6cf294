package app.magazine.source

import com.torritor.cyvezo.domain.model.id.MagazineId
import io.reactivex.a0_2
import viewer.magazine.MagazinePages

interface MagazineSource {

  /**
   * Fetches the pages of the magazine identified by magazineId.
   */
  fun fetch(magazineId: MagazineId): a0_2<MagazinePages>

}
