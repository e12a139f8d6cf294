/*
 * Persists each user's last read position per book in Realm and exposes it through RxJava types.
 * Every public method wraps its work in defer plus fromCallable or fromAction, so nothing touches
 * the database until subscription, and the work then runs on the subscribing thread. Each
 * operation opens the default Realm, closes it through use, and performs writes inside
 * executeTransaction. Reads return a detached copy mapped to the domain model. Save upserts,
 * update requires an existing record and stamps updatedAt, and merge relies on those timestamps.
 */
package app.reading2

import app.auth.UserId
import mapper2.LastReadPageMapper
import app.reader.model.LastReadPage
import com.torritor.cyvezo.app.datastore.record.LastReadPageRecord
import com.torritor.cyvezo.app.datastore.record.UserRecord
import com.torritor.cyvezo.domain.model.id.BookId
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.realm.Realm
import java.util.Date

class RealmLastReadPageRepository : LastReadPageRepository {

    //region observe

    private fun deferFindLastReadPage(userId: UserId, bookId: BookId): MaybeSource<LastReadPage?> {
        // A null result from the lookup makes the Maybe complete empty rather than emit.
        return Maybe.fromCallable { findLastReadPageRecord(userId, bookId) }
    }

    private fun findLastReadPageRecord(userId: UserId, bookId: BookId): LastReadPage? {
        return Realm.getDefaultInstance().use { realm ->
            val pageRecord = LastReadPageRecord.queryByUserAndBook(
                    realm, userId, bookId
            ).findFirst()

            // copyFromRealm detaches the record so the mapper can still read it after use closes
            // the Realm.
            pageRecord?.let { r ->
                realm
                    .copyFromRealm(r)
                    ?.let { record -> LastReadPageMapper.map(record) }
            }
        }
    }

    //endregion

    //region save

    private fun deferSaveLastReadPage(userId: UserId, lastReadPage: LastReadPage): CompletableSource {
        return Completable
            .fromAction { runSaveTransaction(userId, lastReadPage) }
    }

    private fun runSaveTransaction(userId: UserId, lastReadPage: LastReadPage) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { r ->
                saveLastReadPageRecord(realm, userId, lastReadPage, r)
            }
        }
    }

    private fun saveLastReadPageRecord(
            realm: Realm,
            userId: UserId,
            lastReadPage: LastReadPage,
            r: Realm
    ) {
        // Upsert: reuses the record for this user and book, or creates a blank one whose key
        // fields are filled in below.
        val record = LastReadPageRecord.queryByUserAndBook(
                realm, userId, lastReadPage.bookId
        ).findFirst() ?: r.createObject(LastReadPageRecord::class.java)

        // The owning user record is created with userId.code as its key when absent, so the page
        // always links to a user.
        val userRecord = UserRecord
            .queryByUserId(r, userId)
            .findFirst()
            ?: r.createObject(UserRecord::class.java, userId.code)

        record.apply {
            this.user = userRecord
            this.id = lastReadPage.bookId.code
            this.bookType = lastReadPage.bookId.kind.name
            this.page = lastReadPage.contentNumber
            this.scroll = lastReadPage.scroll
            this.maxContentPageNumber = lastReadPage.maxContentPageNumber
        }
    }

    //endregion

    //region merge

    private fun deferReassignPages(fromId: UserId, toId: UserId): CompletableSource {
        return Completable
            .fromAction { runReassignTransaction(fromId, toId) }
    }

    private fun runReassignTransaction(fromId: UserId, toId: UserId) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { r ->
                reassignPagesToUser(fromId, toId, r)
            }
        }
    }

    private fun reassignPagesToUser(fromId: UserId, toId: UserId, r: Realm) {
        // Every record of fromId is re-pointed at toId in one transaction. When toId already has a
        // record for the same book, the one updated most recently goes to toId and the other stays
        // with fromId. The fromId user record itself is left in place.
        val lastReadPages = LastReadPageRecord.queryByUserId(r, fromId).findAll().toList()
        // Both result sets are copied into lists, so the loop below works on the records found
        // before any user link changes.
        val targetPages = LastReadPageRecord.queryByUserId(r, toId).findAll().toList()

        // The target user record is created when absent, so re-pointed records always have an
        // owner.
        val user = UserRecord.queryByUserId(r, toId).findFirst()
            ?: r.createObject(UserRecord::class.java, toId.code)

        lastReadPages.forEach { lastReadPage ->
            val duplicate = targetPages.firstOrNull {
                it.id == lastReadPage.id && it.bookType == lastReadPage.bookType
            }
            // Example: fromId's record was updated at T2 and toId's duplicate at T1. If T2 is
            // later than T1, the two swap owners; otherwise both stay put, so equal timestamps
            // keep the target's record.
            if (duplicate == null || lastReadPage.updatedAt > duplicate.updatedAt) {
                duplicate?.user = lastReadPage.user
                lastReadPage.user = user
            }
        }
    }

    //endregion

    //region update

    private fun deferUpdateLastReadPage(userId: UserId, lastReadPage: LastReadPage): CompletableSource {
        return Completable
            .fromAction { runUpdateTransaction(userId, lastReadPage) }
    }

    private fun runUpdateTransaction(userId: UserId, lastReadPage: LastReadPage) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { r ->
                updateLastReadPageRecord(realm, userId, lastReadPage, r)
            }
        }
    }

    private fun updateLastReadPageRecord(
            realm: Realm,
            userId: UserId,
            lastReadPage: LastReadPage,
            r: Realm
    ) {
        val record = LastReadPageRecord.queryByUserAndBook(
                realm, userId, lastReadPage.bookId
        ).findFirst() ?: error("Record is not found")

        record.apply {
            this.page = lastReadPage.contentNumber
            this.scroll = lastReadPage.scroll
            // updatedAt is refreshed here, and it is the value mergeUsers compares when resolving
            // duplicates.
            this.updatedAt = Date()
            this.maxContentPageNumber = lastReadPage.maxContentPageNumber
        }
    }

    //endregion

    override fun mergeUsers(fromId: UserId, toId: UserId): Completable {
        // defer builds the inner Completable per subscription, so each subscribe runs its own
        // transaction.
        return Completable
            .defer { deferReassignPages(fromId, toId) }
    }

    override fun updateLastReadPage(userId: UserId, lastReadPage: LastReadPage): Completable {
        return Completable
            .defer { deferUpdateLastReadPage(userId, lastReadPage) }
    }

    override fun saveLastReadPage(userId: UserId, lastReadPage: LastReadPage): Completable {
        return Completable
            .defer { deferSaveLastReadPage(userId, lastReadPage) }
    }

    override fun getLastReadPage(userId: UserId, bookId: BookId): Maybe<LastReadPage> {
        return Maybe.defer { deferFindLastReadPage(userId, bookId) }
    }

}
