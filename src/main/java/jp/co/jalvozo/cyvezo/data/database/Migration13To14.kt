/*
 * Moves the schema from 13 to 14 by dropping six views, dropping thirteen tables, recreating the
 * same six views and then running the DeleteTableSpec post-migration hook. It works through an
 * SQLiteConnection rather than the SupportSQLiteDatabase used by the older steps. The views go
 * first and come back only after the tables are gone.
 */
package jp.co.jalvozo.cyvezo.data.database

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class Migration13To14 : Migration(13, 14) {

    override fun migrate(connection: SQLiteConnection) {
        // DROP VIEW without IF EXISTS fails when a view is absent, so this step requires all six
        // views to exist in the version-13 file.
        connection.execSQL("DROP VIEW DownloadableMagazine")
        connection.execSQL("DROP VIEW EpisodeHavingSeries")
        connection.execSQL("DROP VIEW MagazineContent")
        connection.execSQL("DROP VIEW MagazineImageSize")
        connection.execSQL("DROP VIEW SeriesHavingAuthor")
        connection.execSQL("DROP VIEW MagazineDownloadProgress")

        // Without IF EXISTS, each DROP TABLE also requires its table to exist; the list matches
        // DeleteTableSpec's entries one for one.
        connection.execSQL("DROP TABLE `Zenvelix`")
        connection.execSQL("DROP TABLE `ZenvelixEpisodeCrossRef`")
        connection.execSQL("DROP TABLE `Discover`")
        connection.execSQL("DROP TABLE `DiscoverCampaign`")
        connection.execSQL("DROP TABLE `DiscoverPickupNewSeries`")
        connection.execSQL("DROP TABLE `DiscoverRanking`")
        connection.execSQL("DROP TABLE `DiscoverTicketSeries`")
        connection.execSQL("DROP TABLE `Playlist`")
        connection.execSQL("DROP TABLE `PlaylistEpisodeCrossRef`")
        connection.execSQL("DROP TABLE `Ranking`")
        connection.execSQL("DROP TABLE `RankingEpisode`")
        connection.execSQL("DROP TABLE `Campaign`")
        connection.execSQL("DROP TABLE `CampaignSeries`")


        // Each recreated view uses the same SQL text it was first created with in
        // DatabaseMigrations, so the definitions stored in sqlite_master match those earlier
        // steps.
        val view1 = "CREATE VIEW `DownloadableMagazine` AS SELECT * FROM DownloadableContent WHERE book_type = 'MAGAZINE'"
        connection.execSQL(view1)
        val view2 = "CREATE VIEW `EpisodeHavingSeries` AS SELECT Episode.* FROM Episode, Series WHERE Episode.seriesId = Series.seriesId"
        connection.execSQL(view2)
        val view3 = "CREATE VIEW `MagazineContent` AS SELECT book_id as magazineId, sortOrder, endAt, startAt, title FROM Content WHERE book_type = 'MAGAZINE' ORDER BY sortOrder ASC"
        connection.execSQL(view3)
        val view4 = "CREATE VIEW `MagazineImageSize` AS SELECT book_id as magazineId, sortOrder, height, width FROM ImageSize WHERE book_type = 'MAGAZINE' ORDER BY sortOrder ASC"
        connection.execSQL(view4)
        val view5 = "CREATE VIEW `SeriesHavingAuthor` AS SELECT * FROM Series WHERE author_id IS NOT NULL"
        connection.execSQL(view5)
        val view6 = "CREATE VIEW `MagazineDownloadProgress` AS SELECT DownloadableMagazine.book_id as magazineId, status, startedAt, Magazine.title, Magazine.thumbnailUriTemplate, Magazine.publishedAt, closedAt, downloadedBytes, totalBytes FROM DownloadableMagazine, Magazine WHERE DownloadableMagazine.book_id = Magazine.id"
        connection.execSQL(view6)

        // The hook runs last, after every drop and create, so it sees the final version-14 schema.
        autoMigrationSpec.onPostMigrate(connection)
    }

    /**
     * This property is set when the migration object is constructed, and migrate reads it only
     * after all of its SQL has run.
     */
    private val autoMigrationSpec: AutoMigrationSpec = DatabaseMigrations.DeleteTableSpec()
}
