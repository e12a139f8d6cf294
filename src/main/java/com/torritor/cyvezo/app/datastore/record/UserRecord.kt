/*
 * Holds one Realm row per user id and finds it by that id. The other record types link to it and
 * query through its userId field.
 */
package com.torritor.cyvezo.app.datastore.record

import app.auth.UserId
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.annotations.PrimaryKey

open class UserRecord : RealmObject() {

    companion object {

        const val USER_ID = "userId"

        fun queryByUserId(realm: Realm, userId: UserId): RealmQuery<UserRecord> {
            return realm.where(UserRecord::class.java).equalTo(USER_ID, userId.code)
        }

        /** The name the read-magazine and series-view stores look the user up by. */
        fun queryByUser(realm: Realm, userId: UserId): RealmQuery<UserRecord> = queryByUserId(realm, userId)
    }

    /**
     * As primary key, userId is unique across rows.
     */
    @PrimaryKey
    var userId: String = ""
}
