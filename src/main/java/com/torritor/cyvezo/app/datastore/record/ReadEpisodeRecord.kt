/*
 * Stores one per-user row of reading state for an episode, linked to its owning UserRecord, and
 * builds Realm queries over those rows. Callers start from queryByUser, which filters through the
 * user link, and narrow it with more conditions before running it. The string constants name the
 * fields those conditions use.
 */
package com.torritor.cyvezo.app.datastore.record

import app.auth.UserId
import com.torritor.cyvezo.domain.model.id.EpisodeId
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.annotations.Index
import java.util.Date

open class ReadEpisodeRecord : RealmObject() {

    companion object {

        const val USER = "user"

        const val EPISODE_ID = "episodeId"
        const val SERIES_ID = "seriesId"
        const val EPISODE_NUMBER = "episodeNumber"

        const val READ_STATUS = "readStatus"
        const val UPDATED_AT = "updatedAt"

        fun queryByUser(realm: Realm, userId: UserId): RealmQuery<ReadEpisodeRecord> {
            return realm.where(ReadEpisodeRecord::class.java).equalTo("${USER}.${UserRecord.USER_ID}", userId.code)
        }

        fun queryByUserAndEpisode(
            realm: Realm,
            userId: UserId,
            episodeId: EpisodeId
        ): RealmQuery<ReadEpisodeRecord> {
            return queryByUser(realm, userId).equalTo(EPISODE_ID, episodeId.code)
        }
    }

    var user: UserRecord? = null

    @Index
    var episodeId: String = ""

    @Index
    var seriesId: String = ""

    /**
     * Left unindexed, unlike its neighbours, because Realm can't index float fields.
     */
    var episodeNumber: Float = 0f

    @Index
    var readStatus: Int = 0

    @Index
    var updatedAt: Date = Date()

}
