/*
 * Holds the hand-written schema steps from version 1 up to 12 and a spec naming tables that were
 * later removed. Each private Migration runs raw SQL in a fixed order, creating tables, indexes
 * and views whose text must match what Room expects for that version. MIGRATIONS collects them
 * into one array so Room can chain them by their start and end versions. DeleteTableSpec names
 * thirteen tables that are gone from the schema, and Migration13To14 reuses it as its
 * post-migration hook. Only the Discover rebuild in 6→8 copies existing rows; the other steps
 * change structure only.
 */
package jp.co.jalvozo.cyvezo.data.database

import androidx.room.DeleteTable
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DatabaseMigrations {

    /**
     * Room checks column types, nullability and keys against the entity classes after a migration,
     * so the SQL here must match the version-2 schema exactly.
     */
    private val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE `ZenvelixEpisodeCrossRef` (`magazineLabel` TEXT NOT NULL, `episodeId` TEXT NOT NULL, PRIMARY KEY(`magazineLabel`, `episodeId`))")
            // The primary key already indexes (magazineLabel, episodeId); this unique index puts
            // episodeId first so that lookups by episode alone can use an index.
            database.execSQL("CREATE UNIQUE INDEX `index_ZenvelixEpisodeCrossRef_episodeId_magazineLabel` ON `ZenvelixEpisodeCrossRef` (`episodeId`, `magazineLabel`)")
            database.execSQL("CREATE TABLE `Zenvelix` (`magazineLabel` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`magazineLabel`))")
            database.execSQL("CREATE TABLE `Episode` (`episodeId` TEXT NOT NULL, `seriesId` TEXT NOT NULL, `isClosed` INTEGER NOT NULL, `isNew` INTEGER NOT NULL, `number` REAL NOT NULL, `numberLabel` TEXT, `publishedAt` TEXT NOT NULL, `thumbnailUriTemplate` TEXT, `title` TEXT, `spine_readingDirection` TEXT NOT NULL, `spine_scrollDirection` TEXT NOT NULL, `spine_startsFromLatter` INTEGER NOT NULL, PRIMARY KEY(`episodeId`))")
            // This composite index lets queries filter on seriesId and then order by or range over
            // number without scanning the whole table.
            database.execSQL("CREATE INDEX `index_Episode_seriesId_number` ON `Episode` (`seriesId`, `number`)")
            database.execSQL("CREATE TABLE `Series` (`seriesId` TEXT NOT NULL, `description` TEXT, `shortDescription` TEXT, `thumbnailUriTemplate` TEXT, `title` TEXT NOT NULL, `subThumbnail_horizontalWithLogoUriTemplate` TEXT, `subThumbnail_horizontalWithoutLogoUriTemplate` TEXT, `subThumbnail_squareWithLogoUriTemplate` TEXT, `subThumbnail_squareWithoutLogoUriTemplate` TEXT, `subThumbnail_verticalWithLogoUriTemplate` TEXT, `subThumbnail_verticalWithoutLogoUriTemplate` TEXT, PRIMARY KEY(`seriesId`))")
        }
    }

    private val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite can add a nullable column without a default, so existing Series rows simply
            // get NULL for author_id and author_name.
            database.execSQL("ALTER TABLE `Series` ADD COLUMN `author_id` TEXT")
            database.execSQL("ALTER TABLE `Series` ADD COLUMN `author_name` TEXT")
            database.execSQL("CREATE INDEX `index_Series_author_id` ON `Series` (`author_id`)")
        }
    }

    /**
     * This step jumps three versions at once, and none of the migrations here starts at 4 or 5, so
     * it only serves a stored version of exactly 3.
     */
    private val MIGRATION_3_6 = object : Migration(3, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE `Campaign` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `hasMore` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            database.execSQL("CREATE TABLE `CampaignSeries` (`campaignId` TEXT NOT NULL, `seriesId` TEXT NOT NULL, `title` TEXT NOT NULL, `thumbnailUriTemplate` TEXT, `thumbnailVerticalUriTemplate` TEXT, `campaignEpisodeCount` INTEGER NOT NULL, `author_id` TEXT, `author_name` TEXT, PRIMARY KEY(`campaignId`, `seriesId`))")
            database.execSQL("CREATE TABLE `Discover` (`id` TEXT NOT NULL, `rankingTitle` TEXT NOT NULL, `rankingSubtitle` TEXT NOT NULL, `advertisedSeriesPlaylistId` TEXT, PRIMARY KEY(`id`))")
            database.execSQL("CREATE TABLE `DiscoverCampaign` (`campaignId` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`campaignId`))")
            database.execSQL("CREATE INDEX `index_DiscoverCampaign_sortOrder_campaignId` ON `DiscoverCampaign` (`sortOrder`, `campaignId`)")
            database.execSQL("CREATE TABLE `DiscoverRanking` (`rankingId` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`rankingId`))")
            database.execSQL("CREATE INDEX `index_DiscoverRanking_sortOrder_rankingId` ON `DiscoverRanking` (`sortOrder`, `rankingId`)")
            database.execSQL("CREATE TABLE `Playlist` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, PRIMARY KEY(`id`))")
            database.execSQL("CREATE TABLE `PlaylistEpisodeCrossRef` (`playlistId` TEXT NOT NULL, `episodeId` TEXT NOT NULL, `catchText` TEXT, PRIMARY KEY(`playlistId`, `episodeId`))")
            database.execSQL("CREATE UNIQUE INDEX `index_PlaylistEpisodeCrossRef_episodeId_playlistId` ON `PlaylistEpisodeCrossRef` (`episodeId`, `playlistId`)")
            database.execSQL("CREATE TABLE `Ranking` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `label` TEXT NOT NULL, PRIMARY KEY(`id`))")
            database.execSQL("CREATE TABLE `RankingEpisode` (`rankingId` TEXT NOT NULL, `episodeId` TEXT NOT NULL, PRIMARY KEY(`rankingId`, `episodeId`))")
            database.execSQL("CREATE UNIQUE INDEX `index_RankingEpisode_episodeId_rankingId` ON `RankingEpisode` (`episodeId`, `rankingId`)")
            // EpisodeHavingSeries is an inner join, so an Episode whose seriesId has no Series row
            // is left out; SeriesHavingAuthor keeps only rows whose author_id, added in 2→3, has
            // been filled.
            database.execSQL("CREATE VIEW `EpisodeHavingSeries` AS SELECT Episode.* FROM Episode, Series WHERE Episode.seriesId = Series.seriesId")
            database.execSQL("CREATE VIEW `SeriesHavingAuthor` AS SELECT * FROM Series WHERE author_id IS NOT NULL")
        }
    }

    private val MIGRATION_6_8 = object : Migration(6, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // This table is keyed by seriesId alone, so each series appears at most once whatever
            // its sortOrder.
            database.execSQL("CREATE TABLE `DiscoverPickupNewSeries` (`seriesId` TEXT NOT NULL, `firstEpisodeId` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `pageImageUri` TEXT, `magazineLabel_description` TEXT, `magazineLabel_id` TEXT, `magazineLabel_thumbnailUriTemplate` TEXT, `magazineLabel_title` TEXT, PRIMARY KEY(`seriesId`))")
            database.execSQL("CREATE INDEX `index_DiscoverPickupNewSeries_sortOrder` ON `DiscoverPickupNewSeries` (`sortOrder`)")
            database.execSQL("CREATE TABLE `DiscoverTicketSeries` (`seriesId` TEXT NOT NULL, `firstEpisodeId` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`seriesId`))")
            database.execSQL("CREATE INDEX `index_DiscoverTicketSeries_sortOrder_seriesId_firstEpisodeId` ON `DiscoverTicketSeries` (`sortOrder`, `seriesId`, `firstEpisodeId`)")

            // SQLite's ADD COLUMN rejects a NOT NULL column without a default, so Discover is
            // rebuilt: a new table is created, the rows are copied, the old table is dropped and
            // the new one is renamed into place.
            database.execSQL("CREATE TABLE `TmpDiscover` (`id` TEXT NOT NULL, `rankingTitle` TEXT NOT NULL, `rankingSubtitle` TEXT NOT NULL, `advertisedSeriesPlaylistId` TEXT, `masterpiecePlaylistId` TEXT, `ticketAvailableSeriesCount` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `monthlyPickupSeries_imageUrl` TEXT, `monthlyPickupSeries_firstEpisodeId` TEXT, PRIMARY KEY(`id`))")
            // Old rows get NULL for the new nullable columns and 0 for ticketAvailableSeriesCount
            // and updatedAt. For example, a row (d1, 'Top', 'Weekly', p9) becomes (d1, 'Top',
            // 'Weekly', p9, NULL, 0, 0, NULL, NULL).
            database.execSQL("INSERT INTO `TmpDiscover`(`id`, `rankingTitle`, `rankingSubtitle`, `advertisedSeriesPlaylistId`, `masterpiecePlaylistId`, `ticketAvailableSeriesCount`, `updatedAt`, `monthlyPickupSeries_imageUrl`, `monthlyPickupSeries_firstEpisodeId`) SELECT `id`, `rankingTitle`, `rankingSubtitle`, `advertisedSeriesPlaylistId`, NULL, 0, 0, NULL, NULL FROM Discover")
            // Dropping only after the INSERT keeps the copied data, and the rename needs the name
            // Discover to be free, so it must follow this DROP.
            database.execSQL("DROP TABLE `Discover`")
            database.execSQL("ALTER TABLE `TmpDiscover` RENAME TO `Discover`")
        }
    }

    private val MIGRATION_8_11 = object : Migration(8, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Content and ImageSize are keyed on (book_type, book_id, sortOrder), giving one row
            // per position per book, while DownloadableContent is keyed on (book_type, book_id),
            // giving one download record per book.
            database.execSQL("CREATE TABLE `Content` (`sortOrder` INTEGER NOT NULL, `endAt` INTEGER NOT NULL, `startAt` INTEGER NOT NULL, `title` TEXT NOT NULL, `book_id` TEXT NOT NULL, `book_type` TEXT NOT NULL, PRIMARY KEY(`book_type`, `book_id`, `sortOrder`))")
            database.execSQL("CREATE TABLE `DownloadableContent` (`url` TEXT NOT NULL, `status` TEXT NOT NULL, `downloadedBytes` INTEGER NOT NULL, `totalBytes` INTEGER NOT NULL, `startedAt` INTEGER NOT NULL, `publishedAt` INTEGER NOT NULL, `closedAt` INTEGER, `completedAt` INTEGER, `book_id` TEXT NOT NULL, `book_type` TEXT NOT NULL, `seeds_x` INTEGER NOT NULL, `seeds_y` INTEGER NOT NULL, `seeds_z` INTEGER NOT NULL, `seeds_w` INTEGER NOT NULL, PRIMARY KEY(`book_type`, `book_id`))")
            database.execSQL("CREATE INDEX `index_DownloadableContent_status` ON `DownloadableContent` (`status`)")
            database.execSQL("CREATE INDEX `index_DownloadableContent_startedAt` ON `DownloadableContent` (`startedAt`)")
            database.execSQL("CREATE INDEX `index_DownloadableContent_publishedAt` ON `DownloadableContent` (`publishedAt`)")
            database.execSQL("CREATE INDEX `index_DownloadableContent_closedAt` ON `DownloadableContent` (`closedAt`)")
            database.execSQL("CREATE TABLE `ImageSize` (`sortOrder` INTEGER NOT NULL, `height` INTEGER NOT NULL, `width` INTEGER NOT NULL, `book_id` TEXT NOT NULL, `book_type` TEXT NOT NULL, PRIMARY KEY(`book_type`, `book_id`, `sortOrder`))")
            database.execSQL("CREATE TABLE `Magazine` (`id` TEXT NOT NULL, `isClosed` INTEGER NOT NULL, `number` REAL NOT NULL, `publishedAt` INTEGER NOT NULL, `thumbnailUriTemplate` TEXT, `title` TEXT NOT NULL, `purchaseInfo_hasPurchased` INTEGER, `purchaseInfo_isFree` INTEGER, `purchaseInfo_purchasable` INTEGER, `purchaseInfo_subscribable` INTEGER, `purchaseInfo_unitPrice` INTEGER, `purchaseInfo_purchasableViaTicket` INTEGER, `purchaseInfo_hasPurchasedViaTicket` INTEGER, `purchaseInfo_purchasableViaTicketAvailableUntil` INTEGER, `spine_readingDirection` TEXT NOT NULL, `spine_scrollDirection` TEXT NOT NULL, `spine_startsFromLatter` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            database.execSQL("CREATE TABLE `ViewerMagazine` (`magazineId` TEXT NOT NULL, `nextMagazineId` TEXT, `previousMagazineId` TEXT, `magazineLabel_description` TEXT, `magazineLabel_id` TEXT NOT NULL, `magazineLabel_thumbnailUriTemplate` TEXT, `magazineLabel_title` TEXT NOT NULL, PRIMARY KEY(`magazineId`))")
            // The four views below read only rows whose book_type is 'MAGAZINE', and three of them
            // expose book_id under the name magazineId.
            database.execSQL("CREATE VIEW `DownloadableMagazine` AS SELECT * FROM DownloadableContent WHERE book_type = 'MAGAZINE'")
            database.execSQL("CREATE VIEW `MagazineContent` AS SELECT book_id as magazineId, sortOrder, endAt, startAt, title FROM Content WHERE book_type = 'MAGAZINE' ORDER BY sortOrder ASC")
            database.execSQL("CREATE VIEW `MagazineImageSize` AS SELECT book_id as magazineId, sortOrder, height, width FROM ImageSize WHERE book_type = 'MAGAZINE' ORDER BY sortOrder ASC")
            // This view joins DownloadableMagazine with Magazine on book_id = id, so a download
            // record with no matching Magazine row does not appear; it reads from the view created
            // above rather than from the table.
            database.execSQL("CREATE VIEW `MagazineDownloadProgress` AS SELECT DownloadableMagazine.book_id as magazineId, status, startedAt, Magazine.title, Magazine.thumbnailUriTemplate, Magazine.publishedAt, closedAt, downloadedBytes, totalBytes FROM DownloadableMagazine, Magazine WHERE DownloadableMagazine.book_id = Magazine.id")
        }
    }

    private val MIGRATION_11_12 = object : Migration(11, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Both tables are keyed on a type plus expiresAt, so the same type can be stored once
            // per expiry time, and inserting a second row with the same pair conflicts.
            database.execSQL("CREATE TABLE `MissionGroup` (`type` TEXT NOT NULL, `name` TEXT NOT NULL, `expiresAt` INTEGER NOT NULL, `redeemExpiresAt` INTEGER NOT NULL, PRIMARY KEY(`type`, `expiresAt`))")
            database.execSQL("CREATE TABLE `CompletedMission` (`missionLabel` TEXT NOT NULL, `missionType` TEXT NOT NULL, `expiresAt` INTEGER NOT NULL, `redeemExpiresAt` INTEGER NOT NULL, PRIMARY KEY(`missionType`, `expiresAt`))")
        }
    }


    /**
     * Room matches each migration's start and end versions to build a path. For a stored version 3
     * it runs 3→6, 6→8, 8→11 and 11→12 in that order. The array holds only Migration objects, so
     * the spec below is not part of it.
     */
    val MIGRATIONS = arrayOf(
        MIGRATION_1_2,
        MIGRATION_2_3,
        MIGRATION_3_6,
        MIGRATION_6_8,
        MIGRATION_8_11,
        MIGRATION_11_12
    )

    /**
     * These entries list the same thirteen tables that Migration13To14 drops. Room's
     * auto-migration reads them to treat the tables as intentionally removed rather than as a
     * schema mismatch.
     */
    @DeleteTable.Entries(
        DeleteTable(
            tableName = "Zenvelix"
        ),
        DeleteTable(
            tableName = "ZenvelixEpisodeCrossRef"
        ),
        DeleteTable(
            tableName = "Discover"
        ),
        DeleteTable(
            tableName = "DiscoverCampaign"
        ),
        DeleteTable(
            tableName = "DiscoverPickupNewSeries"
        ),
        DeleteTable(
            tableName = "DiscoverRanking"
        ),
        DeleteTable(
            tableName = "DiscoverTicketSeries"
        ),
        DeleteTable(
            tableName = "Playlist"
        ),
        DeleteTable(
            tableName = "PlaylistEpisodeCrossRef"
        ),
        DeleteTable(
            tableName = "Ranking"
        ),
        DeleteTable(
            tableName = "RankingEpisode"
        ),
        DeleteTable(
            tableName = "Campaign"
        ),
        DeleteTable(
            tableName = "CampaignSeries"
        ),
    )
    /**
     * The class has no body of its own, so calling its post-migration hook runs only what
     * AutoMigrationSpec provides by default.
     */
    class DeleteTableSpec : AutoMigrationSpec
}
