/*
 * Keeps per-user reading state for magazines, with each row linked to a UserRecord and holding
 * magazine and label ids, and returns Realm queries over it. Every query starts from queryByUser
 * and adds conditions, so all results stay limited to one user.
 */
package com.torritor.cyvezo.app.datastore.record

import app.auth.UserId
import com.torritor.cyvezo.domain.model.id.MagazineId
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.annotations.Index
import java.util.Date

open class ReadMagazineRecord : RealmObject() {

    companion object {
        /**
         * Field-name strings used in query paths; they must match the property names below, or
         * Realm rejects the query at run time.
         */
        const val USER = "user"

        const val MAGAZINE_ID = "magazineId"
        const val LABEL_ID = "labelId"
        const val READ_STATUS = "readStatus"
        const val UPDATED_AT = "updatedAt"

        /**
         * ユーザーの雑誌を読んだ履歴のクエリーを返します。
         * @param realm[Realm]
         * @param userId[UserId]
         * @return [RealmQuery]
         */
        fun queryByUser(realm: Realm, userId: UserId): RealmQuery<ReadMagazineRecord> {
            // Follows the user link and compares its userId with the code, so rows whose user is
            // null never match.
            return realm.where(ReadMagazineRecord::class.java).equalTo("${USER}.${UserRecord.USER_ID}", userId.code)

        }

        /**
         * ユーザーの特定雑誌を読んだ履歴のクエリーを返します。
         * @param realm[Realm]
         * @param userId[UserId]
         * @param magazineId[MagazineId]
         * @return [RealmQuery]
         */
        fun queryByUserAndMagazine(
            realm: Realm,
            userId: UserId,
            magazineId: MagazineId
        ): RealmQuery<ReadMagazineRecord> {
            return queryByUser(realm, userId).equalTo(MAGAZINE_ID, magazineId.code)
        }

        /**
         * ユーザーの複数雑誌を読んだ履歴のクエリーを返します。
         * @param realm[Realm]
         * @param userId[UserId]
         * @param magazineIds[List] [MagazineId]
         * @return [RealmQuery]
         */
        fun queryByUserAndMagazines(
            realm: Realm,
            userId: UserId,
            magazineIds: List<MagazineId>
        ): RealmQuery<ReadMagazineRecord> {
            // Matches rows whose magazineId equals any code in the list, joined to the user filter
            // with AND; repeated ids don't change the result.
            return queryByUser(realm, userId).`in`(MAGAZINE_ID, magazineIds.map { it.code}.toTypedArray())
        }

    }

    var user: UserRecord? = null

    @Index
    var magazineId: String = ""

    @Index
    var labelId: String = ""

    @Index
    var readStatus: Int = 0

    @Index
    var updatedAt: Date = Date()

}
