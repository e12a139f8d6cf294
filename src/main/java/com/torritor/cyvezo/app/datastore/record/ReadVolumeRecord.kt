/*
 * Records which volumes a user has read, one Realm row per volume with a link to a UserRecord,
 * storing the series and volume number beside the volume id. Its companion builds queries scoped
 * to one user, optionally narrowed to one volume id.
 */
package com.torritor.cyvezo.app.datastore.record

import app.auth.UserId
import com.torritor.cyvezo.domain.model.id.VolumeId
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.annotations.Index
import java.util.Date

open class ReadVolumeRecord : RealmObject() {

    companion object {

        const val USER = "user"

        const val VOLUME_ID = "volumeId"
        const val SERIES_ID = "seriesId"
        const val VOLUME_NUMBER = "volumeNumber"

        const val READ_STATUS = "readStatus"
        const val UPDATED_AT = "updatedAt"

        /**
         * ユーザーの単行本を読んだ履歴のクエリーを返します。
         * @param realm[Realm]
         * @param userId[UserId]
         * @return [RealmQuery]
         */
        fun queryByUser(realm: Realm, userId: UserId): RealmQuery<ReadVolumeRecord> {
            // The dotted path makes Realm filter through the user link rather than a copied id, so
            // renaming UserRecord.USER_ID changes this path too.
            return realm.where(ReadVolumeRecord::class.java).equalTo("${USER}.${UserRecord.USER_ID}", userId.code)
        }

        /**
         * ユーザーの特定単行本を読んだ履歴のクエリーを返します。
         * @param realm[Realm]
         * @param userId[UserId]
         * @param volumeId[VolumeId]
         * @return [RealmQuery]
         */
        fun queryByUserAndVolume(
            realm: Realm,
            userId: UserId,
            volumeId: VolumeId
        ): RealmQuery<ReadVolumeRecord> {
            return queryByUser(realm, userId).equalTo(VOLUME_ID, volumeId.code)
        }
    }

    var user: UserRecord? = null

    @Index
    var volumeId: String = ""

    @Index
    var seriesId: String = ""

    var volumeNumber: Float = 0f

    @Index
    var readStatus: Int = 0

    @Index
    var updatedAt: Date = Date()
}
