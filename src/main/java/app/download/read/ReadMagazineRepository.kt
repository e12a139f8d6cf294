/*
 * Looks up ReadMagazine records either by magazine label or by a list of magazine ids, each
 * emitted as Observable lists.
 */
package app.download.read

import app.reading.ReadMagazine
import com.torritor.cyvezo.domain.model.id.MagazineId
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import io.reactivex.Observable

interface ReadMagazineRepository {

    fun findByLabel(labelId: MagazineLabelId): Observable<List<ReadMagazine>>

    fun findByIds(magazineIds: List<MagazineId>): Observable<List<ReadMagazine>>

}
