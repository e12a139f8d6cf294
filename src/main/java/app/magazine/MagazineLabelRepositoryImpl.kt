/*
 * Implements label lookup by passing it straight to fetchLabel on the app.repository3 repository.
 * That repository is aliased as MagazineRepository because it shares its simple name with this
 * interface.
 */
package app.magazine

import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import io.reactivex.Single
import app.magazine3.MagazinesInLabelHasMore
import app.repository3.MagazineLabelRepository as MagazineRepository

class MagazineLabelRepositoryImpl(
    private val magazineRepository: MagazineRepository
) : MagazineLabelRepository {

    override fun loadLabel(labelId: MagazineLabelId): Single<MagazinesInLabelHasMore> {
        return magazineRepository.fetchLabel(labelId)
    }
}
