package app.magazine

import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import io.reactivex.a0_2
import app.magazine3.MagazinesInLabelHasMore
import repositories.MagazineRepository

class MagazineLabelRepositoryImpl(
    private val magazineRepository: MagazineRepository
) : MagazineLabelRepository {

    /**
     * Delegates to fetchLabel with no caching or mapping added here.
     */
    override fun loadLabel(labelId: MagazineLabelId): a0_2<MagazinesInLabelHasMore> {
        return magazineRepository.fetchLabel(labelId)
    }
}
