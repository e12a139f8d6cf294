/*
 * Realm row storing a user's reading position in one book: the page, the scroll offset, the
 * highest content page number and an update time, linked to a UserRecord. A book is identified by
 * id together with bookType, which holds the name of the BookId's kind, so lookups by book must
 * match both fields.
 */
package com.torritor.cyvezo.app.datastore.record

import app.auth.UserId
import com.torritor.cyvezo.domain.model.id.BookId
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.annotations.Index
import java.util.Date

open class LastReadPageRecord : RealmObject() {
    @Index
    var id: String = ""

    @Index
    var bookType: String = "EPISODE"

    // Start by 1.
    var page: Int = 1
    var maxContentPageNumber: Int = 0
    var scroll: Int = 0

    var updatedAt = Date()

    var user: UserRecord? = null

    companion object {
        const val USER = "user"
        const val ID = "id"
        const val BOOK_TYPE = "bookType"
        const val SCROLL = "scroll"
        const val PAGE = "page"
        const val UPDATED_AT = "updatedAt"
        const val MAX_CONTENT_PAGE_NUMBER = "maxContentPageNumber"
        const val CLASS_NAME = "LastReadPageRecord"

        fun queryByUserId(realm: Realm, userId: UserId): RealmQuery<LastReadPageRecord> {
            return realm.where(LastReadPageRecord::class.java)
                .equalTo("$USER.userId", userId.code)
        }

        /**
         * Narrows the rows to one user and one book; more than one row can still match, because
         * none of these fields is a primary key.
         */
        fun queryByUserAndBook(realm: Realm, userId: UserId, bookId: BookId): RealmQuery<LastReadPageRecord> {
            return realm.where(LastReadPageRecord::class.java)
                .equalTo("$USER.userId", userId.code)
                .equalTo(ID, bookId.code)
                .equalTo(BOOK_TYPE, bookId.kind.name)
        }
    }
}
