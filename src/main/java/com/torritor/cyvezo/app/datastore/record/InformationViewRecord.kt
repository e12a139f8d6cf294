/*
 * Realm row storing when a user's information view was last updated, linked to that user's
 * UserRecord.
 */
package com.torritor.cyvezo.app.datastore.record

import app.auth.UserId
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery
import java.util.Date

open class InformationViewRecord : RealmObject() {
    var updatedAt: Date = Date()

    var user: UserRecord? = null

    companion object {
        const val USER = "user"
        const val UPDATED_AT = "updatedAt"

        /**
         * Matches through the user link's userId, so rows with a null user never match.
         */
        fun queryByUserId(realm: Realm, userId: UserId): RealmQuery<InformationViewRecord> {
            return realm.where(InformationViewRecord::class.java)
                .equalTo("$USER.userId", userId.code)
        }
    }
}
