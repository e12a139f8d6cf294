package app.magazine

import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import io.reactivex.a0_2
import app.magazine3.MagazinesInLabelHasMore

interface MagazineLabelRepository {
    /**
     * Single lookup by label id, returning an a0_2.
     */
    fun loadLabel(labelId: MagazineLabelId): a0_2<MagazinesInLabelHasMore>
}
