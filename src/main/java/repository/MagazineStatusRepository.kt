/*
 * Keeps each user's read status per magazine. Statuses are addressed either by a list of magazine
 * IDs or by a magazine label. They are available as Observable streams or one-shot Singles, and
 * each write returns the resulting status.
 */
package repository

import app.auth.UserId
import app.model.MagazineReadStatus
import com.torritor.cyvezo.domain.model.id.MagazineId
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import io.reactivex.Observable
import io.reactivex.Single

interface MagazineStatusRepository {
    fun observeMagazineStatuses(
        userId: UserId,
        magazineIds: List<MagazineId>
    ): Observable<List<MagazineReadStatus>>

    /**
     * Covers the magazines under one label instead of an explicit ID list.
     */
    fun observeLabelMagazineStatuses(
        userId: UserId,
        labelId: MagazineLabelId
    ): Observable<List<MagazineReadStatus>>

    fun getMagazineStatuses(
        userId: UserId,
        magazineIds: List<MagazineId>
    ): Single<List<MagazineReadStatus>>

    fun getMagazineStatus(
        userId: UserId,
        magazineId: MagazineId
    ): Single<MagazineReadStatus>

    fun setMagazineStatus(
        userId: UserId,
        magazineId: MagazineId,
        readStatus: Int
    ): Single<MagazineReadStatus>

    /**
     * Scopes the status to a label as well as the magazine; setMagazineStatus takes no label.
     */
    fun setLabelMagazineStatus(
        userId: UserId,
        labelId: MagazineLabelId,
        magazineId: MagazineId,
        readStatus: Int
    ): Single<MagazineReadStatus>
}
