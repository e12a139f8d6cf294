/*
 * Declares the source that fetches a magazine's viewer page by its magazine id.
 */
package app.datasource

import app.viewer2.MagazineViewerPage
import com.torritor.cyvezo.domain.model.id.MagazineId
import io.reactivex.Single

interface MagazineDataSource {
    fun fetchMagazine(magazineId: MagazineId): Single<MagazineViewerPage>
}
