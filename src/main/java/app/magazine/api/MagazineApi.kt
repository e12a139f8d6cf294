package app.magazine.api

import com.torritor.cyvezo.domain.model.id.MagazineId
import io.reactivex.b_2

interface MagazineApi {
    /**
     * The only request here, keyed solely by MagazineId.
     */
    fun fetchMagazine(magazineId: MagazineId): b_2
}
