/*
 * Realm row holding one download's status, byte counts and the book details shown with it, keyed
 * by downloadId. The companion constants repeat the field names as strings for use in Realm
 * queries, so renaming a field means changing its constant too.
 */
package com.torritor.cyvezo.app.datastore.record

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import java.util.Date

open class DownloadProgressRecord : RealmObject {
    /**
     * Realm needs a no-argument constructor, so the non-null fields get placeholder values here:
     * downloadedAt starts at the epoch, and publishedAt and closesAt start at construction time.
     */
    constructor() {
        this.downloadId = ""
        this.downloadStatus = ""
        this.bookType = ""
        this.bookId = ""
        this.title = ""
        this.downloadedAt = Date(0L)
        this.publishedAt = Date()
        this.closesAt = Date()
    }

    @PrimaryKey
    var downloadId: String
    var downloadStatus: String
    var totalBytes: Long = 0L
    var downloadedBytes: Long = 0L
    @Index
    var downloadedAt: Date
    var bookType: String
    var bookId: String
    var title: String
    var thumbnailUriTemplate: String? = null
    @Index
    var publishedAt:Date
    @Index
    var closesAt: Date


    companion object {
        const val BOOK_ID = "bookId"
        const val TITLE: String = "title"
        const val PUBLISHED_AT: String = "publishedAt"
        const val THUMBNAIL_URI_TEMPLATE: String = "thumbnailUriTemplate"
        const val CLOSES_AT: String = "closesAt"
        const val DOWNLOAD_ID: String = "downloadId"
        const val DOWNLOAD_STATUS: String = "downloadStatus"
        const val TOTAL_BYTES: String = "totalBytes"
        const val DOWNLOADED_BYTES :String = "downloadedBytes"
        const val DOWNLOADED_AT:String = "downloadedAt"
        const val BOOK_TYPE:String = "bookType"
    }
}
