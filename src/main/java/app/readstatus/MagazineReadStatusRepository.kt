/*
 * Serves per-user read statuses of magazines, looked up either by magazine id or grouped under a
 * label. Each call resolves the current user from the user repository, then reads or writes that
 * user's records in the magazine status store, and maps them to ReadMagazine with MagazineMapper.
 * Observe methods return streams that re-emit mapped lists as the store emits, while get and save
 * methods return one result. The class keeps no state of its own.
 */
package app.readstatus

import app.model.mapper.MagazineMapper
import app.reading.ReadMagazine
import app.reading.ReadStatus
import app.repository4.MagazineRepository
import com.torritor.cyvezo.domain.model.id.MagazineId
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import io.reactivex.Observable
import io.reactivex.Single
import repository.MagazineStatusRepository
import repository.UserRepository

class MagazineReadStatusRepository(
    private val authenticationDataStore: UserRepository,
    private val readMagazineDataStore: MagazineStatusRepository
) : MagazineRepository {

    /**
     * Lists the user's magazine statuses stored under the label, which saveMagazine's second write
     * keeps up to date.
     */
    override fun observeMagazinesByLabel(labelId: MagazineLabelId): Observable<List<ReadMagazine>> =
        authenticationDataStore
            .observeCurrentUser()
            .flatMapObservable { user ->
                readMagazineDataStore
                    .observeLabelMagazineStatuses(user.userId, labelId)
            }
            .map { list ->
                MagazineMapper.translate(list)
            }

    /**
     * Passes the id list to the store as given, so empty lists and ordering follow the store's
     * handling.
     */
    override fun observeMagazines(magazineIds: List<MagazineId>): Observable<List<ReadMagazine>> =
        authenticationDataStore
            .observeCurrentUser()
            .flatMapObservable { user ->
                readMagazineDataStore
                    .observeMagazineStatuses(user.userId, magazineIds)
            }
            .map { list ->
                MagazineMapper.translate(list)
            }

    override fun getMagazines(magazineIds: List<MagazineId>): Single<List<ReadMagazine>> =
        authenticationDataStore
            .observeCurrentUser()
            .flatMap { user ->
                readMagazineDataStore
                    .getMagazineStatuses(user.userId, magazineIds)
            }
            .map { list ->
                MagazineMapper.translate(list)
            }

    /**
     * The returned magazine comes from the label write, because flatMap replaces the first write's
     * result with the second's. If the first write fails, the label write never runs.
     */
    override fun saveMagazine(
        magazineId: MagazineId,
        labelId: MagazineLabelId,
        readStatus: ReadStatus
    ): Single<ReadMagazine> =
        authenticationDataStore
            .observeCurrentUser()
            .flatMap { user ->
                // Stores the magazine status first, then the label-scoped status
                readMagazineDataStore.setMagazineStatus(user.userId, magazineId, readStatus.rawValue)
                    .flatMap { readMagazineDataStore.setLabelMagazineStatus(user.userId, labelId, magazineId, readStatus.rawValue) }
            }
            .map { magazine ->
                MagazineMapper.translate(magazine)
            }

    override fun getMagazine(magazineId: MagazineId): Single<ReadMagazine> =
        authenticationDataStore
            .observeCurrentUser()
            .flatMap { user ->
                readMagazineDataStore
                    .getMagazineStatus(user.userId, magazineId)
            }
            .map { magazine ->
                MagazineMapper.translate(magazine)
            }
}
