/*
 * Stores, per user, a series id with an update time, and builds queries that find those rows for
 * one user, or for one user and one series.
 */
package com.torritor.cyvezo.app.datastore.record

import app.auth.UserId
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery
import java.util.Date

open class SeriesDetailViewRecord : RealmObject() {

    companion object {

        const val USER = "user"

        const val SERIES_ID = "seriesId"

        const val UPDATED_AT = "updatedAt"

        fun queryByUser(realm: Realm, userId: UserId): RealmQuery<SeriesDetailViewRecord> {
            return realm.where(SeriesDetailViewRecord::class.java).equalTo("${USER}.${UserRecord.USER_ID}", userId.code)
        }

        fun queryByUserAndSeries(
            realm: Realm,
            userId: UserId,
            seriesId: SeriesId
        ): RealmQuery<SeriesDetailViewRecord> {
            return queryByUser(realm, userId).equalTo(SERIES_ID, seriesId.code)
        }
    }

    var user: UserRecord? = null

    var seriesId: String = ""

    /**
     * Defaults to the time the object is created, so rows written without setting it carry that
     * moment.
     */
    var updatedAt: Date = Date()

}
