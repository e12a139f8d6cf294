/*
 * Contract for storing and reading magazine records with their read status, returned either as
 * one-shot Single results or as Observable streams.
 */
package app.repository4

import app.reading.ReadMagazine
import app.reading.ReadStatus
import com.torritor.cyvezo.domain.model.id.MagazineId
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import io.reactivex.Observable
import io.reactivex.Single

/**
 * 雑誌を保存取得するレポジトリ
 */
interface MagazineRepository {

    /**
     * Streams the magazines filed under the given label.
     */
    fun observeMagazinesByLabel(labelId: MagazineLabelId) : Observable<List<ReadMagazine>>
    fun observeMagazines(magazineIds : List<MagazineId>) : Observable<List<ReadMagazine>>
    
    fun getMagazines(magazineIds: List<MagazineId>) : Single<List<ReadMagazine>>
    /**
     * Stores a magazine under a label with a read status and emits a ReadMagazine.
     */
    fun saveMagazine(magazineId: MagazineId, labelId: MagazineLabelId, readStatus: ReadStatus) : Single<ReadMagazine>
    fun getMagazine(magazineId: MagazineId) : Single<ReadMagazine>
}
