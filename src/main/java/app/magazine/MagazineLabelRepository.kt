package app.magazine

import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import io.reactivex.Single
import app.magazine3.MagazinesInLabelHasMore

interface MagazineLabelRepository {
    /**
     * Single lookup by label id, returning a Single.
     */
    fun loadLabel(labelId: MagazineLabelId): Single<MagazinesInLabelHasMore>
}
