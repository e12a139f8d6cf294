/*
 * Fetches the magazines of one label as a MagazinesInLabelHasMore, emitted once.
 */
package app.repository3

import app.magazine3.MagazinesInLabelHasMore
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import io.reactivex.Single

interface MagazineLabelRepository {
    fun fetchLabel(labelId: MagazineLabelId): Single<MagazinesInLabelHasMore>
}
