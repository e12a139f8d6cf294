/*
 * Defines the SQLite schema behind AppDatabase and connects it to Room's machinery for opening,
 * validating, tracking changes and handing out DAOs. When Room opens the file, the delegate from
 * createOpenDelegate creates all ten tables and six views for a new database. When it validates an
 * existing one, the delegate compares each table and then each view against the expected shape,
 * stopping at the first mismatch. onOpen starts the invalidation tracker, whose view-to-table map
 * lets observers of a view hear about writes to the tables beneath it. The three DAO accessors
 * each return one lazily built instance, and clearAllTables empties the same ten tables that the
 * tracker watches.
 */
package jp.co.jalvozo.cyvezo.data.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.ViewInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.database.dao.BookDownloadDao
import dao.BookDownloadDaoImpl
import app.database.dao.MissionGroupDao
import dao.MissionGroupDaoImpl
import app.database.dao.ReadingHistoryDao
import app.database.dao.ReadingHistoryDaoImpl
import migrations.Migration12To13
import kotlin.reflect.KClass

/**
 * The open delegate's tracker setup, the invalidation tracker and all three DAO implementations
 * are given this same database object, so they all work against one instance.
 */
class AppDatabase_Impl : AppDatabase() {
  /**
   * Built on the first call to discoverDao and reused after that. Kotlin's default lazy is
   * synchronized, so two threads racing on that first call still share one BookDownloadDaoImpl.
   */
  private val _contentDao: Lazy<BookDownloadDao> = lazy {
    BookDownloadDaoImpl(this)
  }

  /**
   * Backs rankingDao; like the other two DAO fields it is created once, on first access, and is
   * handed this database when built.
   */
  private val _seriesDao: Lazy<ReadingHistoryDao> = lazy {
    ReadingHistoryDaoImpl(this)
  }

  /**
   * Backs playlistDao with the same create-once lazy behaviour.
   */
  private val _missionDao: Lazy<MissionGroupDao> = lazy {
    MissionGroupDaoImpl(this)
  }

  /**
   * Room calls this to get the delegate that handles every schema step on open: creating tables,
   * dropping them, the pre- and post-migration hooks, validation and starting the tracker.
   */
  override fun createOpenDelegate(): RoomOpenDelegate {
    // 14 is the schema version this code expects. The first hash string is the same one written
    // into room_master_table at the end of createAllTables, so the two must change together.
    val _openDelegate = object : RoomOpenDelegate(14, "2fe0600ac63a8daaa4c04c23e4204992", "76a2aae28eef5a8859e1e0c531d141cd") {
      // Runs for a fresh database. Tables and their indices come first, then the views that read
      // from them, then the identity row. MagazineDownloadProgress reads the DownloadableMagazine
      // view, so it is created after that view.
      override fun createAllTables(connection: SQLiteConnection) {
        // Content rows are keyed by book_type, book_id and sortOrder together, so one book can
        // hold many entries told apart by sortOrder. A second row with all three values equal
        // violates the primary key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Content` (`sortOrder` INTEGER NOT NULL, `endAt` INTEGER NOT NULL, `startAt` INTEGER NOT NULL, `title` TEXT NOT NULL, `book_id` TEXT NOT NULL, `book_type` TEXT NOT NULL, PRIMARY KEY(`book_type`, `book_id`, `sortOrder`))")
        // Holds one row per book_type and book_id pair. closedAt and completedAt are the only
        // nullable columns; every other column, including the four seeds_ columns, must be given
        // on insert.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DownloadableContent` (`url` TEXT NOT NULL, `status` TEXT NOT NULL, `downloadedBytes` INTEGER NOT NULL, `totalBytes` INTEGER NOT NULL, `startedAt` INTEGER NOT NULL, `publishedAt` INTEGER NOT NULL, `closedAt` INTEGER, `completedAt` INTEGER, `book_id` TEXT NOT NULL, `book_type` TEXT NOT NULL, `seeds_x` INTEGER NOT NULL, `seeds_y` INTEGER NOT NULL, `seeds_z` INTEGER NOT NULL, `seeds_w` INTEGER NOT NULL, PRIMARY KEY(`book_type`, `book_id`))")
        // These four single-column, non-unique indices are listed with the same names and columns
        // in onValidateSchema. Changing one here without the matching change there makes
        // validation fail.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DownloadableContent_status` ON `DownloadableContent` (`status`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DownloadableContent_startedAt` ON `DownloadableContent` (`startedAt`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DownloadableContent_publishedAt` ON `DownloadableContent` (`publishedAt`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DownloadableContent_closedAt` ON `DownloadableContent` (`closedAt`)")
        // Episode is keyed by episodeId alone. seriesId is a plain column with no foreign key, so
        // an episode may name a series that is not stored; the EpisodeHavingSeries view keeps only
        // rows whose series is present.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Episode` (`episodeId` TEXT NOT NULL, `seriesId` TEXT NOT NULL, `isClosed` INTEGER NOT NULL, `isNew` INTEGER NOT NULL, `number` REAL NOT NULL, `numberLabel` TEXT, `publishedAt` TEXT NOT NULL, `thumbnailUriTemplate` TEXT, `title` TEXT, `spine_readingDirection` TEXT NOT NULL, `spine_scrollDirection` TEXT NOT NULL, `spine_startsFromLatter` INTEGER NOT NULL, PRIMARY KEY(`episodeId`))")
        // Composite index with seriesId first and number second, serving lookups by series that
        // also sort or filter by number.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Episode_seriesId_number` ON `Episode` (`seriesId`, `number`)")
        // Uses the same three-part key as Content, so each book's image sizes are addressed and
        // ordered by sortOrder.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ImageSize` (`sortOrder` INTEGER NOT NULL, `height` INTEGER NOT NULL, `width` INTEGER NOT NULL, `book_id` TEXT NOT NULL, `book_type` TEXT NOT NULL, PRIMARY KEY(`book_type`, `book_id`, `sortOrder`))")
        // All ten purchaseInfo_ columns are nullable INTEGERs, so a magazine row may carry no
        // purchase data at all. The three spine_ columns, title and publishedAt are required.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Magazine` (`id` TEXT NOT NULL, `isClosed` INTEGER NOT NULL, `number` REAL NOT NULL, `publishedAt` INTEGER NOT NULL, `thumbnailUriTemplate` TEXT, `title` TEXT NOT NULL, `purchaseInfo_hasPurchased` INTEGER, `purchaseInfo_isFree` INTEGER, `purchaseInfo_purchasable` INTEGER, `purchaseInfo_subscribable` INTEGER, `purchaseInfo_unitPrice` INTEGER, `purchaseInfo_purchasableViaTicket` INTEGER, `purchaseInfo_hasPurchasedViaTicket` INTEGER, `purchaseInfo_purchasableViaTicketAvailableUntil` INTEGER, `purchaseInfo_hasPurchasedViaVideoReward` INTEGER, `purchaseInfo_purchasableViaVideoRewardAvailableUntil` INTEGER, `spine_readingDirection` TEXT NOT NULL, `spine_scrollDirection` TEXT NOT NULL, `spine_startsFromLatter` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // One history row per book_type and book_id pair, so reading the same book again must
        // update or replace that row rather than add another.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ReadingHistory` (`seriesId` TEXT NOT NULL, `readAt` INTEGER NOT NULL, `title` TEXT, `seriesTitle` TEXT NOT NULL, `authorName` TEXT NOT NULL, `thumbnailImageUriTemplate` TEXT, `book_id` TEXT NOT NULL, `book_type` TEXT NOT NULL, PRIMARY KEY(`book_type`, `book_id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ReadingHistory_seriesId_readAt` ON `ReadingHistory` (`seriesId`, `readAt`)")
        // Unique on readAt alone, so no two history rows may share a readAt value, even across
        // different books. An insert that repeats an existing readAt hits a constraint error
        // unless the statement resolves the conflict.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ReadingHistory_readAt` ON `ReadingHistory` (`readAt`)")
        // author_id and author_name are nullable. SeriesHavingAuthor filters on author_id IS NOT
        // NULL, and index_Series_author_id serves lookups on that column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Series` (`seriesId` TEXT NOT NULL, `description` TEXT, `shortDescription` TEXT, `thumbnailUriTemplate` TEXT, `title` TEXT NOT NULL, `subThumbnail_horizontalWithLogoUriTemplate` TEXT, `subThumbnail_horizontalWithoutLogoUriTemplate` TEXT, `subThumbnail_squareWithLogoUriTemplate` TEXT, `subThumbnail_squareWithoutLogoUriTemplate` TEXT, `subThumbnail_verticalWithLogoUriTemplate` TEXT, `subThumbnail_verticalWithoutLogoUriTemplate` TEXT, `author_id` TEXT, `author_name` TEXT, PRIMARY KEY(`seriesId`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Series_author_id` ON `Series` (`author_id`)")
        // Keyed on magazineId. nextMagazineId and previousMagazineId are nullable plain text with
        // no foreign key, so a null means no stored neighbour id, and a non-null one need not
        // match any row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ViewerMagazine` (`magazineId` TEXT NOT NULL, `nextMagazineId` TEXT, `previousMagazineId` TEXT, `magazineLabel_description` TEXT, `magazineLabel_id` TEXT NOT NULL, `magazineLabel_thumbnailUriTemplate` TEXT, `magazineLabel_title` TEXT NOT NULL, PRIMARY KEY(`magazineId`))")
        // A mission group is identified by type and expiresAt together, so the same type may
        // appear again with a different expiry.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MissionGroup` (`type` TEXT NOT NULL, `name` TEXT NOT NULL, `expiresAt` INTEGER NOT NULL, `redeemExpiresAt` INTEGER NOT NULL, PRIMARY KEY(`type`, `expiresAt`))")
        // Keyed on missionType and expiresAt, so at most one completion row is kept per type and
        // expiry pair.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `CompletedMission` (`missionLabel` TEXT NOT NULL, `missionType` TEXT NOT NULL, `expiresAt` INTEGER NOT NULL, `redeemExpiresAt` INTEGER NOT NULL, PRIMARY KEY(`missionType`, `expiresAt`))")
        // Views hold no data of their own: each SELECT runs against the base tables at query time.
        // Writes to DownloadableContent therefore show up here without any copy step.
        connection.execSQL("CREATE VIEW `DownloadableMagazine` AS SELECT * FROM DownloadableContent WHERE book_type = 'MAGAZINE'")
        // The implicit join drops every Episode whose seriesId has no Series row, and it returns
        // only Episode's columns.
        connection.execSQL("CREATE VIEW `EpisodeHavingSeries` AS SELECT Episode.* FROM Episode, Series WHERE Episode.seriesId = Series.seriesId")
        // Renames book_id to magazineId and leaves out book_type, which the WHERE clause fixes to
        // 'MAGAZINE'. Rows come out in ascending sortOrder.
        connection.execSQL("CREATE VIEW `MagazineContent` AS SELECT book_id as magazineId, sortOrder, endAt, startAt, title FROM Content WHERE book_type = 'MAGAZINE' ORDER BY sortOrder ASC")
        // Same shape as MagazineContent but over ImageSize: book_id becomes magazineId, only
        // 'MAGAZINE' rows are kept, and rows are sorted by ascending sortOrder.
        connection.execSQL("CREATE VIEW `MagazineImageSize` AS SELECT book_id as magazineId, sortOrder, height, width FROM ImageSize WHERE book_type = 'MAGAZINE' ORDER BY sortOrder ASC")
        // Keeps every Series column, limited to rows with a non-null author_id.
        connection.execSQL("CREATE VIEW `SeriesHavingAuthor` AS SELECT * FROM Series WHERE author_id IS NOT NULL")
        // Joins the DownloadableMagazine view to Magazine on book_id = id, so a download row with
        // no matching Magazine row does not appear, and neither does a magazine with no download
        // row. publishedAt exists on both sides, and the view takes Magazine's.
        connection.execSQL("CREATE VIEW `MagazineDownloadProgress` AS SELECT DownloadableMagazine.book_id as magazineId, status, startedAt, Magazine.title, Magazine.thumbnailUriTemplate, Magazine.publishedAt, closedAt, downloadedBytes, totalBytes FROM DownloadableMagazine, Magazine WHERE DownloadableMagazine.book_id = Magazine.id")
        // Room's own bookkeeping table. It holds the identity hash, which Room reads on later
        // opens to compare with the hash given to the delegate.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE with a fixed id keeps exactly one row, overwriting any earlier hash
        // instead of adding a second row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2fe0600ac63a8daaa4c04c23e4204992')")
      }

      // Drops the ten tables and six views but leaves room_master_table. Room runs this when it
      // rebuilds the schema destructively, followed by createAllTables, which then overwrites the
      // stored hash.
      override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `Content`")
        connection.execSQL("DROP TABLE IF EXISTS `DownloadableContent`")
        connection.execSQL("DROP TABLE IF EXISTS `Episode`")
        connection.execSQL("DROP TABLE IF EXISTS `ImageSize`")
        connection.execSQL("DROP TABLE IF EXISTS `Magazine`")
        connection.execSQL("DROP TABLE IF EXISTS `ReadingHistory`")
        connection.execSQL("DROP TABLE IF EXISTS `Series`")
        connection.execSQL("DROP TABLE IF EXISTS `ViewerMagazine`")
        connection.execSQL("DROP TABLE IF EXISTS `MissionGroup`")
        connection.execSQL("DROP TABLE IF EXISTS `CompletedMission`")
        // IF EXISTS lets these drops run against a file where some of the views were never
        // created.
        connection.execSQL("DROP VIEW IF EXISTS `DownloadableMagazine`")
        connection.execSQL("DROP VIEW IF EXISTS `EpisodeHavingSeries`")
        connection.execSQL("DROP VIEW IF EXISTS `MagazineContent`")
        connection.execSQL("DROP VIEW IF EXISTS `MagazineImageSize`")
        connection.execSQL("DROP VIEW IF EXISTS `SeriesHavingAuthor`")
        connection.execSQL("DROP VIEW IF EXISTS `MagazineDownloadProgress`")
      }

      // Nothing extra runs after creation; all schema work is in createAllTables.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Before migrations run, this removes any full-text-search sync triggers on the connection,
      // so migrations work on tables without them. The empty shadow-table map in
      // createInvalidationTracker shows that no such tables are declared here.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Attaches the invalidation tracker to the opened connection, so change notifications for
      // the tables listed in createInvalidationTracker begin only once the database is open.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Checks each table and then each view in the same order as createAllTables, returning at
      // the first mismatch so later entries go unchecked. The failure message names the entity
      // class and shows the expected and found shapes. A false result makes Room fail the open
      // instead of running on a mismatched schema.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsContent: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The Column arguments are name, SQL type, NOT NULL flag, 1-based primary-key position (0
        // for none) and default value. sortOrder gets 3 because the key lists book_type, book_id,
        // sortOrder; below, book_type is 1 and book_id is 2.
        _columnsContent.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsContent.put("endAt", TableInfo.Column("endAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsContent.put("startAt", TableInfo.Column("startAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsContent.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsContent.put("book_id", TableInfo.Column("book_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsContent.put("book_type", TableInfo.Column("book_type", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // Empty sets mean the expected Content table has no foreign keys and no named indices.
        val _foreignKeysContent: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesContent: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoContent: TableInfo = TableInfo("Content", _columnsContent, _foreignKeysContent, _indicesContent)
        // Reads the live table's columns, keys and indices from the connection. equals then
        // compares them with the expected info, so any difference in column type, nullability or
        // key position counts as a mismatch.
        val _existingContent: TableInfo = TableInfo.read(connection, "Content")
        if (!_infoContent.equals(_existingContent)) {
          // Builds the failure text from the table name, its entity class and the two TableInfo
          // strings, placed under Expected and Found so that a bad migration can be diagnosed from
          // the message.
          return RoomOpenDelegate.ValidationResult(false, """
              |Content(jp.co.jalvozo.cyvezo.data.database.entity.RoomContent).
              | Expected:
              |""".trimMargin() + _infoContent + """
              |
              | Found:
              |""".trimMargin() + _existingContent)
        }
        // Builds DownloadableContent's expected shape the same way: columns first, then the four
        // indices, then a comparison with the live table.
        val _columnsDownloadableContent: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDownloadableContent.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadableContent.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadableContent.put("downloadedBytes", TableInfo.Column("downloadedBytes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadableContent.put("totalBytes", TableInfo.Column("totalBytes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadableContent.put("startedAt", TableInfo.Column("startedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadableContent.put("publishedAt", TableInfo.Column("publishedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // closedAt and completedAt pass false for NOT NULL, matching the nullable columns in
        // createAllTables. Flipping either flag without changing the CREATE statement makes
        // validation fail.
        _columnsDownloadableContent.put("closedAt", TableInfo.Column("closedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadableContent.put("completedAt", TableInfo.Column("completedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadableContent.put("book_id", TableInfo.Column("book_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadableContent.put("book_type", TableInfo.Column("book_type", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadableContent.put("seeds_x", TableInfo.Column("seeds_x", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadableContent.put("seeds_y", TableInfo.Column("seeds_y", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadableContent.put("seeds_z", TableInfo.Column("seeds_z", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadableContent.put("seeds_w", TableInfo.Column("seeds_w", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDownloadableContent: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDownloadableContent: MutableSet<TableInfo.Index> = mutableSetOf()
        // Each Index entry gives the name, a unique flag, the columns and one sort order per
        // column. All four here are non-unique and ascending, matching the CREATE INDEX
        // statements.
        _indicesDownloadableContent.add(TableInfo.Index("index_DownloadableContent_status", false, listOf("status"), listOf("ASC")))
        _indicesDownloadableContent.add(TableInfo.Index("index_DownloadableContent_startedAt", false, listOf("startedAt"), listOf("ASC")))
        _indicesDownloadableContent.add(TableInfo.Index("index_DownloadableContent_publishedAt", false, listOf("publishedAt"), listOf("ASC")))
        _indicesDownloadableContent.add(TableInfo.Index("index_DownloadableContent_closedAt", false, listOf("closedAt"), listOf("ASC")))
        val _infoDownloadableContent: TableInfo = TableInfo("DownloadableContent", _columnsDownloadableContent, _foreignKeysDownloadableContent, _indicesDownloadableContent)
        val _existingDownloadableContent: TableInfo = TableInfo.read(connection, "DownloadableContent")
        if (!_infoDownloadableContent.equals(_existingDownloadableContent)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DownloadableContent(jp.co.jalvozo.cyvezo.data.database.entity.RoomDownloadableContent).
              | Expected:
              |""".trimMargin() + _infoDownloadableContent + """
              |
              | Found:
              |""".trimMargin() + _existingDownloadableContent)
        }
        // Episode's publishedAt is declared TEXT both here and in createAllTables. Validation
        // compares declared types, so the two declarations must change together.
        val _columnsEpisode: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // episodeId has key position 1 because Episode's primary key is that single column.
        _columnsEpisode.put("episodeId", TableInfo.Column("episodeId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEpisode.put("seriesId", TableInfo.Column("seriesId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEpisode.put("isClosed", TableInfo.Column("isClosed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEpisode.put("isNew", TableInfo.Column("isNew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEpisode.put("number", TableInfo.Column("number", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEpisode.put("numberLabel", TableInfo.Column("numberLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEpisode.put("publishedAt", TableInfo.Column("publishedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEpisode.put("thumbnailUriTemplate", TableInfo.Column("thumbnailUriTemplate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEpisode.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEpisode.put("spine_readingDirection", TableInfo.Column("spine_readingDirection", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEpisode.put("spine_scrollDirection", TableInfo.Column("spine_scrollDirection", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEpisode.put("spine_startsFromLatter", TableInfo.Column("spine_startsFromLatter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEpisode: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesEpisode: MutableSet<TableInfo.Index> = mutableSetOf()
        // Two columns need two sort orders, listed in the index's column order: seriesId, then
        // number.
        _indicesEpisode.add(TableInfo.Index("index_Episode_seriesId_number", false, listOf("seriesId", "number"), listOf("ASC", "ASC")))
        val _infoEpisode: TableInfo = TableInfo("Episode", _columnsEpisode, _foreignKeysEpisode, _indicesEpisode)
        val _existingEpisode: TableInfo = TableInfo.read(connection, "Episode")
        if (!_infoEpisode.equals(_existingEpisode)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Episode(jp.co.jalvozo.cyvezo.data.database.entity.RoomEpisode).
              | Expected:
              |""".trimMargin() + _infoEpisode + """
              |
              | Found:
              |""".trimMargin() + _existingEpisode)
        }
        val _columnsImageSize: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsImageSize.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsImageSize.put("height", TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsImageSize.put("width", TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsImageSize.put("book_id", TableInfo.Column("book_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsImageSize.put("book_type", TableInfo.Column("book_type", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysImageSize: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesImageSize: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoImageSize: TableInfo = TableInfo("ImageSize", _columnsImageSize, _foreignKeysImageSize, _indicesImageSize)
        val _existingImageSize: TableInfo = TableInfo.read(connection, "ImageSize")
        if (!_infoImageSize.equals(_existingImageSize)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |ImageSize(jp.co.jalvozo.cyvezo.data.database.entity.RoomImageSize).
              | Expected:
              |""".trimMargin() + _infoImageSize + """
              |
              | Found:
              |""".trimMargin() + _existingImageSize)
        }
        val _columnsMagazine: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMagazine.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMagazine.put("isClosed", TableInfo.Column("isClosed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMagazine.put("number", TableInfo.Column("number", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMagazine.put("publishedAt", TableInfo.Column("publishedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMagazine.put("thumbnailUriTemplate", TableInfo.Column("thumbnailUriTemplate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMagazine.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMagazine.put("purchaseInfo_hasPurchased", TableInfo.Column("purchaseInfo_hasPurchased", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMagazine.put("purchaseInfo_isFree", TableInfo.Column("purchaseInfo_isFree", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMagazine.put("purchaseInfo_purchasable", TableInfo.Column("purchaseInfo_purchasable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMagazine.put("purchaseInfo_subscribable", TableInfo.Column("purchaseInfo_subscribable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMagazine.put("purchaseInfo_unitPrice", TableInfo.Column("purchaseInfo_unitPrice", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMagazine.put("purchaseInfo_purchasableViaTicket", TableInfo.Column("purchaseInfo_purchasableViaTicket", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMagazine.put("purchaseInfo_hasPurchasedViaTicket", TableInfo.Column("purchaseInfo_hasPurchasedViaTicket", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMagazine.put("purchaseInfo_purchasableViaTicketAvailableUntil", TableInfo.Column("purchaseInfo_purchasableViaTicketAvailableUntil", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMagazine.put("purchaseInfo_hasPurchasedViaVideoReward", TableInfo.Column("purchaseInfo_hasPurchasedViaVideoReward", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMagazine.put("purchaseInfo_purchasableViaVideoRewardAvailableUntil", TableInfo.Column("purchaseInfo_purchasableViaVideoRewardAvailableUntil", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMagazine.put("spine_readingDirection", TableInfo.Column("spine_readingDirection", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMagazine.put("spine_scrollDirection", TableInfo.Column("spine_scrollDirection", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMagazine.put("spine_startsFromLatter", TableInfo.Column("spine_startsFromLatter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMagazine: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMagazine: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMagazine: TableInfo = TableInfo("Magazine", _columnsMagazine, _foreignKeysMagazine, _indicesMagazine)
        val _existingMagazine: TableInfo = TableInfo.read(connection, "Magazine")
        if (!_infoMagazine.equals(_existingMagazine)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Magazine(jp.co.jalvozo.cyvezo.data.database.entity.RoomMagazine).
              | Expected:
              |""".trimMargin() + _infoMagazine + """
              |
              | Found:
              |""".trimMargin() + _existingMagazine)
        }
        val _columnsReadingHistory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsReadingHistory.put("seriesId", TableInfo.Column("seriesId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReadingHistory.put("readAt", TableInfo.Column("readAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReadingHistory.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReadingHistory.put("seriesTitle", TableInfo.Column("seriesTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReadingHistory.put("authorName", TableInfo.Column("authorName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReadingHistory.put("thumbnailImageUriTemplate", TableInfo.Column("thumbnailImageUriTemplate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReadingHistory.put("book_id", TableInfo.Column("book_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReadingHistory.put("book_type", TableInfo.Column("book_type", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysReadingHistory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesReadingHistory: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesReadingHistory.add(TableInfo.Index("index_ReadingHistory_seriesId_readAt", false, listOf("seriesId", "readAt"), listOf("ASC", "ASC")))
        // true marks this index unique, matching CREATE UNIQUE INDEX on readAt. A live table whose
        // readAt index is not unique fails here.
        _indicesReadingHistory.add(TableInfo.Index("index_ReadingHistory_readAt", true, listOf("readAt"), listOf("ASC")))
        val _infoReadingHistory: TableInfo = TableInfo("ReadingHistory", _columnsReadingHistory, _foreignKeysReadingHistory, _indicesReadingHistory)
        val _existingReadingHistory: TableInfo = TableInfo.read(connection, "ReadingHistory")
        if (!_infoReadingHistory.equals(_existingReadingHistory)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |ReadingHistory(jp.co.jalvozo.cyvezo.data.database.entity.RoomReadingHistory).
              | Expected:
              |""".trimMargin() + _infoReadingHistory + """
              |
              | Found:
              |""".trimMargin() + _existingReadingHistory)
        }
        val _columnsSeries: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSeries.put("seriesId", TableInfo.Column("seriesId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeries.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeries.put("shortDescription", TableInfo.Column("shortDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeries.put("thumbnailUriTemplate", TableInfo.Column("thumbnailUriTemplate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeries.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeries.put("subThumbnail_horizontalWithLogoUriTemplate", TableInfo.Column("subThumbnail_horizontalWithLogoUriTemplate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeries.put("subThumbnail_horizontalWithoutLogoUriTemplate", TableInfo.Column("subThumbnail_horizontalWithoutLogoUriTemplate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeries.put("subThumbnail_squareWithLogoUriTemplate", TableInfo.Column("subThumbnail_squareWithLogoUriTemplate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeries.put("subThumbnail_squareWithoutLogoUriTemplate", TableInfo.Column("subThumbnail_squareWithoutLogoUriTemplate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeries.put("subThumbnail_verticalWithLogoUriTemplate", TableInfo.Column("subThumbnail_verticalWithLogoUriTemplate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeries.put("subThumbnail_verticalWithoutLogoUriTemplate", TableInfo.Column("subThumbnail_verticalWithoutLogoUriTemplate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeries.put("author_id", TableInfo.Column("author_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeries.put("author_name", TableInfo.Column("author_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSeries: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSeries: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesSeries.add(TableInfo.Index("index_Series_author_id", false, listOf("author_id"), listOf("ASC")))
        val _infoSeries: TableInfo = TableInfo("Series", _columnsSeries, _foreignKeysSeries, _indicesSeries)
        val _existingSeries: TableInfo = TableInfo.read(connection, "Series")
        if (!_infoSeries.equals(_existingSeries)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Series(jp.co.jalvozo.cyvezo.data.database.entity.RoomSeries).
              | Expected:
              |""".trimMargin() + _infoSeries + """
              |
              | Found:
              |""".trimMargin() + _existingSeries)
        }
        val _columnsViewerMagazine: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsViewerMagazine.put("magazineId", TableInfo.Column("magazineId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsViewerMagazine.put("nextMagazineId", TableInfo.Column("nextMagazineId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsViewerMagazine.put("previousMagazineId", TableInfo.Column("previousMagazineId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsViewerMagazine.put("magazineLabel_description", TableInfo.Column("magazineLabel_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsViewerMagazine.put("magazineLabel_id", TableInfo.Column("magazineLabel_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsViewerMagazine.put("magazineLabel_thumbnailUriTemplate", TableInfo.Column("magazineLabel_thumbnailUriTemplate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsViewerMagazine.put("magazineLabel_title", TableInfo.Column("magazineLabel_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysViewerMagazine: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesViewerMagazine: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoViewerMagazine: TableInfo = TableInfo("ViewerMagazine", _columnsViewerMagazine, _foreignKeysViewerMagazine, _indicesViewerMagazine)
        val _existingViewerMagazine: TableInfo = TableInfo.read(connection, "ViewerMagazine")
        if (!_infoViewerMagazine.equals(_existingViewerMagazine)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |ViewerMagazine(jp.co.jalvozo.cyvezo.data.database.entity.RoomViewerMagazine).
              | Expected:
              |""".trimMargin() + _infoViewerMagazine + """
              |
              | Found:
              |""".trimMargin() + _existingViewerMagazine)
        }
        val _columnsMissionGroup: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // type has key position 1 and expiresAt position 2, following PRIMARY KEY(type,
        // expiresAt); name and redeemExpiresAt carry 0.
        _columnsMissionGroup.put("type", TableInfo.Column("type", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMissionGroup.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMissionGroup.put("expiresAt", TableInfo.Column("expiresAt", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMissionGroup.put("redeemExpiresAt", TableInfo.Column("redeemExpiresAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMissionGroup: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMissionGroup: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMissionGroup: TableInfo = TableInfo("MissionGroup", _columnsMissionGroup, _foreignKeysMissionGroup, _indicesMissionGroup)
        val _existingMissionGroup: TableInfo = TableInfo.read(connection, "MissionGroup")
        if (!_infoMissionGroup.equals(_existingMissionGroup)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |MissionGroup(jp.co.jalvozo.cyvezo.data.database.entity.RoomMissionGroup).
              | Expected:
              |""".trimMargin() + _infoMissionGroup + """
              |
              | Found:
              |""".trimMargin() + _existingMissionGroup)
        }
        val _columnsCompletedMission: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCompletedMission.put("missionLabel", TableInfo.Column("missionLabel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // missionType has position 1 even though missionLabel is declared first, because positions
        // follow the PRIMARY KEY list, not the column order.
        _columnsCompletedMission.put("missionType", TableInfo.Column("missionType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCompletedMission.put("expiresAt", TableInfo.Column("expiresAt", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCompletedMission.put("redeemExpiresAt", TableInfo.Column("redeemExpiresAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCompletedMission: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCompletedMission: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCompletedMission: TableInfo = TableInfo("CompletedMission", _columnsCompletedMission, _foreignKeysCompletedMission, _indicesCompletedMission)
        val _existingCompletedMission: TableInfo = TableInfo.read(connection, "CompletedMission")
        if (!_infoCompletedMission.equals(_existingCompletedMission)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |CompletedMission(jp.co.jalvozo.cyvezo.data.database.entity.RoomCompletedMission).
              | Expected:
              |""".trimMargin() + _infoCompletedMission + """
              |
              | Found:
              |""".trimMargin() + _existingCompletedMission)
        }
        // Views are compared by name and the stored CREATE statement text rather than by columns.
        // The SQL string here must therefore match the createAllTables statement exactly,
        // character for character.
        val _viewInfoDownloadableMagazine: ViewInfo = ViewInfo("DownloadableMagazine", "CREATE VIEW `DownloadableMagazine` AS SELECT * FROM DownloadableContent WHERE book_type = 'MAGAZINE'")
        val _existingDownloadableMagazine: ViewInfo = ViewInfo.read(connection, "DownloadableMagazine")
        if (!_viewInfoDownloadableMagazine.equals(_existingDownloadableMagazine)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DownloadableMagazine(jp.co.jalvozo.cyvezo.data.database.entity.view.RoomDownloadableMagazine).
              | Expected:
              |""".trimMargin() + _viewInfoDownloadableMagazine + """
              |
              | Found:
              |""".trimMargin() + _existingDownloadableMagazine)
        }
        val _viewInfoEpisodeHavingSeries: ViewInfo = ViewInfo("EpisodeHavingSeries", "CREATE VIEW `EpisodeHavingSeries` AS SELECT Episode.* FROM Episode, Series WHERE Episode.seriesId = Series.seriesId")
        val _existingEpisodeHavingSeries: ViewInfo = ViewInfo.read(connection, "EpisodeHavingSeries")
        if (!_viewInfoEpisodeHavingSeries.equals(_existingEpisodeHavingSeries)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |EpisodeHavingSeries(jp.co.jalvozo.cyvezo.data.database.entity.view.RoomEpisodeHavingSeries).
              | Expected:
              |""".trimMargin() + _viewInfoEpisodeHavingSeries + """
              |
              | Found:
              |""".trimMargin() + _existingEpisodeHavingSeries)
        }
        val _viewInfoMagazineContent: ViewInfo = ViewInfo("MagazineContent", "CREATE VIEW `MagazineContent` AS SELECT book_id as magazineId, sortOrder, endAt, startAt, title FROM Content WHERE book_type = 'MAGAZINE' ORDER BY sortOrder ASC")
        val _existingMagazineContent: ViewInfo = ViewInfo.read(connection, "MagazineContent")
        if (!_viewInfoMagazineContent.equals(_existingMagazineContent)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |MagazineContent(jp.co.jalvozo.cyvezo.data.database.entity.view.RoomMagazineContent).
              | Expected:
              |""".trimMargin() + _viewInfoMagazineContent + """
              |
              | Found:
              |""".trimMargin() + _existingMagazineContent)
        }
        val _viewInfoMagazineImageSize: ViewInfo = ViewInfo("MagazineImageSize", "CREATE VIEW `MagazineImageSize` AS SELECT book_id as magazineId, sortOrder, height, width FROM ImageSize WHERE book_type = 'MAGAZINE' ORDER BY sortOrder ASC")
        val _existingMagazineImageSize: ViewInfo = ViewInfo.read(connection, "MagazineImageSize")
        if (!_viewInfoMagazineImageSize.equals(_existingMagazineImageSize)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |MagazineImageSize(jp.co.jalvozo.cyvezo.data.database.entity.view.RoomMagazineImageSize).
              | Expected:
              |""".trimMargin() + _viewInfoMagazineImageSize + """
              |
              | Found:
              |""".trimMargin() + _existingMagazineImageSize)
        }
        val _viewInfoSeriesHavingAuthor: ViewInfo = ViewInfo("SeriesHavingAuthor", "CREATE VIEW `SeriesHavingAuthor` AS SELECT * FROM Series WHERE author_id IS NOT NULL")
        val _existingSeriesHavingAuthor: ViewInfo = ViewInfo.read(connection, "SeriesHavingAuthor")
        if (!_viewInfoSeriesHavingAuthor.equals(_existingSeriesHavingAuthor)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |SeriesHavingAuthor(jp.co.jalvozo.cyvezo.data.database.entity.view.RoomSeriesHavingAuthor).
              | Expected:
              |""".trimMargin() + _viewInfoSeriesHavingAuthor + """
              |
              | Found:
              |""".trimMargin() + _existingSeriesHavingAuthor)
        }
        // Checked last, after the DownloadableMagazine view and the Magazine table it reads from
        // have passed their own checks.
        val _viewInfoMagazineDownloadProgress: ViewInfo = ViewInfo("MagazineDownloadProgress", "CREATE VIEW `MagazineDownloadProgress` AS SELECT DownloadableMagazine.book_id as magazineId, status, startedAt, Magazine.title, Magazine.thumbnailUriTemplate, Magazine.publishedAt, closedAt, downloadedBytes, totalBytes FROM DownloadableMagazine, Magazine WHERE DownloadableMagazine.book_id = Magazine.id")
        val _existingMagazineDownloadProgress: ViewInfo = ViewInfo.read(connection, "MagazineDownloadProgress")
        if (!_viewInfoMagazineDownloadProgress.equals(_existingMagazineDownloadProgress)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |MagazineDownloadProgress(jp.co.jalvozo.cyvezo.data.database.entity.view.RoomMagazineDownloadProgress).
              | Expected:
              |""".trimMargin() + _viewInfoMagazineDownloadProgress + """
              |
              | Found:
              |""".trimMargin() + _existingMagazineDownloadProgress)
        }
        // Reached only when all ten tables and all six views matched.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Builds the tracker that tells observers which tables changed. Writes are tracked on the ten
   * base tables, and the view map turns an observed view into the tables to watch; for example,
   * observing EpisodeHavingSeries watches both Episode and Series.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Left empty: no table here needs a shadow-table entry.
    val _shadowTablesMap = mutableMapOf<String, String>()
    val _viewTables = mutableMapOf<String, MutableSet<String>>()
    // View names are stored as lowercase keys; each maps to the set of base tables whose writes
    // affect that view.
    val _viewTable = "DownloadableMagazine".lowercase()
    _viewTables.put(_viewTable, mutableSetOf("DownloadableContent"))
    val _viewTable_1 = "EpisodeHavingSeries".lowercase()
    _viewTables.put(_viewTable_1, mutableSetOf("Episode", "Series"))
    val _viewTable_2 = "MagazineContent".lowercase()
    _viewTables.put(_viewTable_2, mutableSetOf("Content"))
    val _viewTable_3 = "MagazineImageSize".lowercase()
    _viewTables.put(_viewTable_3, mutableSetOf("ImageSize"))
    val _viewTable_4 = "SeriesHavingAuthor".lowercase()
    _viewTables.put(_viewTable_4, mutableSetOf("Series"))
    val _viewTable_5 = "MagazineDownloadProgress".lowercase()
    // MagazineDownloadProgress reads the DownloadableMagazine view, so its set lists that view's
    // base table, DownloadableContent, alongside Magazine. A write to DownloadableContent
    // therefore reaches observers of both views.
    _viewTables.put(_viewTable_5, mutableSetOf("Magazine", "DownloadableContent"))
    // The trailing names are the tracked tables and match the ten in createAllTables and
    // clearAllTables. A table left out of this list would not notify observers when written.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Content", "DownloadableContent", "Episode", "ImageSize", "Magazine", "ReadingHistory", "Series", "ViewerMagazine", "MissionGroup", "CompletedMission")
  }

  /**
   * Empties every table (views follow their tables); the schema and its version stay.
   */
  public override fun clearAllTables() {
    // false tells performClear that no foreign keys need handling, which agrees with the empty
    // foreign-key sets in onValidateSchema. The list is the same ten tables that the tracker
    // watches.
    super.performClear(false, "Content", "DownloadableContent", "Episode", "ImageSize", "Magazine", "ReadingHistory", "Series", "ViewerMagazine", "MissionGroup", "CompletedMission")
  }

  /**
   * Returns an empty set, so Room needs no AutoMigrationSpec instances from the builder for the
   * migrations below.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns the two migrations in order, Migration12To13 then Migration13To14, as new instances on
   * each call. The specs map is not read, in line with the empty set returned above.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations = mutableListOf<Migration>()
    _autoMigrations.add(Migration12To13())
    _autoMigrations.add(Migration13To14())
    return _autoMigrations
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports as required, so
   * Room can match them against the converters given to the builder.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<out Any>, List<KClass<out Any>>> {
    val _typeConvertersMap = mutableMapOf<KClass<out Any>, List<KClass<out Any>>>()
    _typeConvertersMap.put(BookDownloadDao::class, BookDownloadDaoImpl.getRequiredTypeConverters())
    _typeConvertersMap.put(ReadingHistoryDao::class, ReadingHistoryDaoImpl.getRequiredTypeConverters())
    _typeConvertersMap.put(MissionGroupDao::class, MissionGroupDaoImpl.getRequiredTypeConverters())
    return _typeConvertersMap
  }

  /**
   * Each accessor returns the single instance held by its lazy field. The field names differ from
   * the accessor names: discoverDao reads _contentDao, rankingDao reads _seriesDao and playlistDao
   * reads _missionDao.
   */
  override fun discoverDao(): BookDownloadDao = _contentDao.value

  override fun rankingDao(): ReadingHistoryDao = _seriesDao.value

  override fun playlistDao(): MissionGroupDao = _missionDao.value
}
