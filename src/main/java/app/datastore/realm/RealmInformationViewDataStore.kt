/*
 * Records when a user last viewed information and returns the time as stored in Realm.
 * saveViewTime wraps the work in Single.defer and Single.fromCallable, so Realm is not touched
 * until subscription. writeViewTimeAndRead then opens the default Realm, upserts the record inside
 * a transaction and reads it back as a detached copy mapped to a Timestamp. The Realm instance is
 * closed by use when the block ends, even on error.
 */
package app.datastore.realm

import app.auth.UserId
import mapper2.InformationViewMapper
import app.model.time.Timestamp
import com.torritor.cyvezo.app.datastore.record.InformationViewRecord
import com.torritor.cyvezo.app.datastore.record.UserRecord
import io.reactivex.Single
import io.realm.Realm
import kotlinx.coroutines.CoroutineDispatcher
import repository.ViewTimeRepository

class RealmInformationViewDataStore(
    private val realmCoroutineDispatcher: CoroutineDispatcher,
) : ViewTimeRepository {

    private fun saveViewTimeSingle(userId: UserId, viewTime: Timestamp): Single<Timestamp> =
        Single.fromCallable { writeViewTimeAndRead(userId, viewTime) }

    private fun writeViewTimeAndRead(userId: UserId, viewTime: Timestamp): Timestamp =
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { writeViewTime(userId, viewTime, realm) }
            // This runs after the transaction commits, so the query sees the write. copyFromRealm
            // detaches the object, so the mapper can still read it after use closes the Realm. A
            // missing record becomes an error of the Single.
            InformationViewRecord.queryByUserId(realm, userId).findFirst()
                ?.let { realm.copyFromRealm(it) }?.let { InformationViewMapper.map(it) }
                ?: throw IllegalStateException("Failed to create record")
        }

    private fun writeViewTime(userId: UserId, viewTime: Timestamp, realm: Realm) {
        val informationView = InformationViewRecord.queryByUserId(realm, userId).findFirst()
            ?: realm.createObject(InformationViewRecord::class.java)
        val user = UserRecord.queryByUserId(realm, userId).findFirst()
            ?: realm.createObject(UserRecord::class.java, userId.code)
        informationView.user = user
        informationView.updatedAt = viewTime.time
    }

    override fun saveViewTime(userId: UserId, viewTime: Timestamp): Single<Timestamp> =
        Single.defer { saveViewTimeSingle(userId, viewTime) }
}
