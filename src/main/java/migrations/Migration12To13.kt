/*
 * Room migration from schema 12 to 13 that adds two nullable video-reward purchase columns to
 * Magazine. Six views are dropped first and recreated afterwards, so every view exists again once
 * the column changes are done.
 */
package migrations

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class Migration12To13 : Migration(12, 13) {
    override fun migrate(connection: SQLiteConnection) {
        // Drop views
        connection.execSQL("DROP VIEW DownloadableMagazine")
        connection.execSQL("DROP VIEW EpisodeHavingSeries")
        connection.execSQL("DROP VIEW MagazineContent")
        connection.execSQL("DROP VIEW MagazineImageSize")
        connection.execSQL("DROP VIEW SeriesHavingAuthor")
        connection.execSQL("DROP VIEW MagazineDownloadProgress")

        // Alter tables
        connection.execSQL("ALTER TABLE `Magazine` ADD COLUMN `purchaseInfo_hasPurchasedViaVideoReward` INTEGER DEFAULT NULL")
        // Both columns default to NULL, so rows already stored get NULL for them.
        connection.execSQL("ALTER TABLE `Magazine` ADD COLUMN `purchaseInfo_purchasableViaVideoRewardAvailableUntil` INTEGER DEFAULT NULL")

        // Recreate views
        connection.execSQL("CREATE VIEW `DownloadableMagazine` AS SELECT * FROM DownloadableContent WHERE book_type = 'MAGAZINE'")
        connection.execSQL("CREATE VIEW `EpisodeHavingSeries` AS SELECT Episode.* FROM Episode, Series WHERE Episode.seriesId = Series.seriesId")
        // Content and ImageSize rows are filtered to book_type 'MAGAZINE', with book_id exposed as
        // magazineId.
        connection.execSQL("CREATE VIEW `MagazineContent` AS SELECT book_id as magazineId, sortOrder, endAt, startAt, title FROM Content WHERE book_type = 'MAGAZINE' ORDER BY sortOrder ASC")
        connection.execSQL("CREATE VIEW `MagazineImageSize` AS SELECT book_id as magazineId, sortOrder, height, width FROM ImageSize WHERE book_type = 'MAGAZINE' ORDER BY sortOrder ASC")
        connection.execSQL("CREATE VIEW `SeriesHavingAuthor` AS SELECT * FROM Series WHERE author_id IS NOT NULL")
        // Joins the recreated DownloadableMagazine view to Magazine, so it must run after that
        // view is created.
        connection.execSQL("CREATE VIEW `MagazineDownloadProgress` AS SELECT DownloadableMagazine.book_id as magazineId, status, startedAt, Magazine.title, Magazine.thumbnailUriTemplate, Magazine.publishedAt, closedAt, downloadedBytes, totalBytes FROM DownloadableMagazine, Magazine WHERE DownloadableMagazine.book_id = Magazine.id")
    }
}
