/*
 * Maps the download tables and views to Kotlin models by SQL over androidx.sqlite statements.
 * Writes go through insert and update adapters whose bind methods share column helpers, so each
 * entity's fields land at fixed positional indices. Reads look columns up by name and turn them
 * back through the same converter instances. Every overridden method runs through Room's
 * performBlocking, performSuspending or createFlow with the database field, and every write runs
 * in a transaction. The relation loader builds a viewer magazine from several queries on one
 * connection, and four save or delete methods only wrap the interface's default bodies in a write
 * transaction.
 */
package dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.catalog.MagazineLabelModel
import app.catalog.PurchaseInfoModel
import app.catalog.SpineModel
import app.database.dao.BookDownloadDao
import app.db.room.BookKey
import app.db.room.ContentSummaryEntity
import app.db.room.DownloadableContentEntity
import app.db.room.ImageSizeEntity
import app.db.room.MagazineDetail
import app.db.room.MagazineEntity
import app.db.room.RoomViewerMagazine
import app.db.room.RoomViewerMagazineWithRelations
import app.magazine.model.DownloadStatus
import app.magazine2.RoomMagazineWithoutDetail
import app.viewer2.ContentType
import com.torritor.cyvezo.domain.model.id.BookId
import com.torritor.cyvezo.domain.model.id.MagazineId
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import converters.EnumConverter
import converters.ImageUriTemplateConverter
import converters.InstantConverter
import converters.MagazineIdConverter
import converters.MagazineLabelIdConverter
import converters.NullableEnumConverter
import converters.ZonedDateTimeConverter
import java.time.Instant
import java.time.ZonedDateTime
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import magazine.download.room.RoomDownloadableMagazine
import magazine.download.room.RoomDownloadableMagazineWithViewerMagazine
import magazine.download.room.RoomMagazineContent
import magazine.download.room.RoomMagazineDownloadProgress
import magazine.download.room.RoomMagazineImageSize
import protection.MagazineSeeds

/**
 * Room implementation of [BookDownloadDao] (with MagazineDao, ImageSizeDao and MagazineContentDao)
 * over the schema of AppDatabase_Impl: the tables DownloadableContent, Magazine, ViewerMagazine,
 * Content and ImageSize, and the views DownloadableMagazine, MagazineContent, MagazineImageSize and
 * MagazineDownloadProgress.
 */
internal class BookDownloadDaoImpl(
  __db: RoomDatabase
) : BookDownloadDao {
  /**
   * Every query and write below hands this database to performBlocking, performSuspending or
   * createFlow, which supply the connection.
   */
  private val database: RoomDatabase = __db
  private val magazineIdConverter = MagazineIdConverter()
  private val magazineLabelIdConverter = MagazineLabelIdConverter()
  private val imageUriTemplateConverter = ImageUriTemplateConverter()
  private val instantConverter = InstantConverter()
  private val zonedDateTimeConverter = ZonedDateTimeConverter()
  /**
   * Statuses are stored as text names through this converter and read back with fromName.
   */
  private val downloadStatusConverter = EnumConverter()
  /**
   * Its toName can yield null, so book_type is always bound through bindNullableText.
   */
  private val bookTypeConverter = NullableEnumConverter()

  private val downloadableContentInsertAdapter = object : EntityInsertAdapter<DownloadableContentEntity>() {
    // INSERT OR ABORT makes a row that breaks a constraint fail the statement with an exception
    // instead of replacing or skipping it.
    override fun createQuery(): String = "INSERT OR ABORT INTO `DownloadableContent` (`url`,`status`,`downloadedBytes`,`totalBytes`,`startedAt`,`publishedAt`,`closedAt`,`completedAt`,`book_id`,`book_type`,`seeds_x`,`seeds_y`,`seeds_z`,`seeds_w`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: DownloadableContentEntity) {
      statement.bindText(1, entity.url)
      statement.bindText(2, downloadStatusConverter.toName(entity.status))
      statement.bindLong(3, entity.downloadedBytes)
      statement.bindLong(4, entity.totalBytes)
      bindNullableLong(statement, 5, instantConverter.toEpochMillis(entity.startedAt))
      bindNullableLong(statement, 6, instantConverter.toEpochMillis(entity.publishedAt))
      bindNullableLong(statement, 7, instantConverter.toEpochMillis(entity.closedAt))
      bindNullableLong(statement, 8, instantConverter.toEpochMillis(entity.completedAt))
      // bindBookKey fills two columns, book_id at 9 and book_type at 10, which is why the seeds
      // start at 11.
      bindBookKey(statement, 9, entity.bookId)
      // The four seeds go in as plain longs and are read back into MagazineSeeds by
      // findDownloadableMagazine.
      statement.bindLong(11, entity.seeds.seedX)
      statement.bindLong(12, entity.seeds.seedY)
      statement.bindLong(13, entity.seeds.seedZ)
      statement.bindLong(14, entity.seeds.seedW)
    }
  }

  private val magazineInsertAdapter = object : EntityInsertAdapter<MagazineEntity>() {
    // Nineteen placeholders: six base columns, ten purchaseInfo_ columns at 7 to 16 and three
    // spine_ columns at 17 to 19; the bind below must keep this order.
    override fun createQuery(): String = "INSERT OR ABORT INTO `Magazine` (`id`,`isClosed`,`number`,`publishedAt`,`thumbnailUriTemplate`,`title`,`purchaseInfo_hasPurchased`,`purchaseInfo_isFree`,`purchaseInfo_purchasable`,`purchaseInfo_subscribable`,`purchaseInfo_unitPrice`,`purchaseInfo_purchasableViaTicket`,`purchaseInfo_hasPurchasedViaTicket`,`purchaseInfo_purchasableViaTicketAvailableUntil`,`purchaseInfo_hasPurchasedViaVideoReward`,`purchaseInfo_purchasableViaVideoRewardAvailableUntil`,`spine_readingDirection`,`spine_scrollDirection`,`spine_startsFromLatter`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: MagazineEntity) {
      bindMagazineColumns(statement, entity.id, entity.isClosed, entity.number, entity.publishedAt, entity.thumbnailUriTemplate?.let { imageUriTemplateConverter.toString(it) }, entity.title)
      bindPurchaseInfo(statement, 7, entity.purchaseInfo)
      bindSpine(statement, 17, entity.spine)
    }
  }

  private val magazineUpdateAdapter = object : EntityDeleteOrUpdateAdapter<MagazineEntity>() {
    // The same nineteen SET values as the insert, plus the id in the WHERE clause at index 20, so
    // the row changed is the one whose id equals the entity's own id.
    override fun createQuery(): String = "UPDATE OR ABORT `Magazine` SET `id` = ?,`isClosed` = ?,`number` = ?,`publishedAt` = ?,`thumbnailUriTemplate` = ?,`title` = ?,`purchaseInfo_hasPurchased` = ?,`purchaseInfo_isFree` = ?,`purchaseInfo_purchasable` = ?,`purchaseInfo_subscribable` = ?,`purchaseInfo_unitPrice` = ?,`purchaseInfo_purchasableViaTicket` = ?,`purchaseInfo_hasPurchasedViaTicket` = ?,`purchaseInfo_purchasableViaTicketAvailableUntil` = ?,`purchaseInfo_hasPurchasedViaVideoReward` = ?,`purchaseInfo_purchasableViaVideoRewardAvailableUntil` = ?,`spine_readingDirection` = ?,`spine_scrollDirection` = ?,`spine_startsFromLatter` = ? WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: MagazineEntity) {
      bindMagazineColumns(statement, entity.id, entity.isClosed, entity.number, entity.publishedAt, entity.thumbnailUriTemplate?.let { imageUriTemplateConverter.toString(it) }, entity.title)
      bindPurchaseInfo(statement, 7, entity.purchaseInfo)
      bindSpine(statement, 17, entity.spine)
      bindMagazineId(statement, 20, entity.id)
    }
  }

  /**
   * Partial update: the purchase columns of the row are left as they are.
   */
  private val magazineWithoutDetailUpdateAdapter = object : EntityDeleteOrUpdateAdapter<RoomMagazineWithoutDetail>() {
    override fun createQuery(): String = "UPDATE OR ABORT `Magazine` SET `id` = ?,`isClosed` = ?,`number` = ?,`publishedAt` = ?,`thumbnailUriTemplate` = ?,`title` = ?,`spine_readingDirection` = ?,`spine_scrollDirection` = ?,`spine_startsFromLatter` = ? WHERE `id` = ?"

    // Because the purchase columns are absent from the SET list, the spine starts at 7 instead of
    // 17 and the WHERE id lands at 10.
    override fun bind(statement: SQLiteStatement, entity: RoomMagazineWithoutDetail) {
      bindMagazineColumns(statement, entity.id, entity.isClosed, entity.number, entity.publishedAt, entity.thumbnailUriTemplate?.let { imageUriTemplateConverter.toString(it) }, entity.title)
      bindSpine(statement, 7, entity.spine)
      bindMagazineId(statement, 10, entity.id)
    }
  }

  private val viewerMagazineInsertAdapter = object : EntityInsertAdapter<RoomViewerMagazine>() {
    // Seven columns; the label's four fields are flattened into the magazineLabel_ columns at 4 to
    // 7.
    override fun createQuery(): String = "INSERT OR ABORT INTO `ViewerMagazine` (`magazineId`,`nextMagazineId`,`previousMagazineId`,`magazineLabel_description`,`magazineLabel_id`,`magazineLabel_thumbnailUriTemplate`,`magazineLabel_title`) VALUES (?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: RoomViewerMagazine) {
      bindMagazineId(statement, 1, entity.magazineId)
      // The converter's result is nullable, so the neighbour ids go through bindNullableText.
      bindNullableText(statement, 2, magazineIdConverter.toString(entity.nextMagazineId))
      bindNullableText(statement, 3, magazineIdConverter.toString(entity.previousMagazineId))
      bindNullableText(statement, 4, entity.magazineLabel.description)
      // Same null-or-text choice as bindNullableText, written out inline.
      val _tmp: String? = magazineLabelIdConverter.toString(entity.magazineLabel.id)
      if (_tmp == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmp)
      }
      bindNullableText(statement, 6, entity.magazineLabel.thumbnailUriTemplate)
      // The label title is bound as non-null text, matching the non-null read of
      // magazineLabel_title.
      statement.bindText(7, entity.magazineLabel.title)
    }
  }

  private val contentInsertAdapter = object : EntityInsertAdapter<ContentSummaryEntity>() {
    // book_id and book_type are the last two columns, bound at 5 and 6 by bindBookKey.
    override fun createQuery(): String = "INSERT OR ABORT INTO `Content` (`sortOrder`,`endAt`,`startAt`,`title`,`book_id`,`book_type`) VALUES (?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: ContentSummaryEntity) {
      // Int fields are widened to Long for binding and narrowed back with toInt when the
      // MagazineContent rows are read.
      statement.bindLong(1, entity.sortOrder.toLong())
      statement.bindLong(2, entity.endAt.toLong())
      statement.bindLong(3, entity.startAt.toLong())
      statement.bindText(4, entity.title)
      bindBookKey(statement, 5, entity.bookId)
    }
  }

  private val imageSizeInsertAdapter = object : EntityInsertAdapter<ImageSizeEntity>() {
    // Here the book key lands at 4 and 5; height and width are stored as the longs given.
    override fun createQuery(): String = "INSERT OR ABORT INTO `ImageSize` (`sortOrder`,`height`,`width`,`book_id`,`book_type`) VALUES (?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: ImageSizeEntity) {
      statement.bindLong(1, entity.sortOrder.toLong())
      statement.bindLong(2, entity.height)
      statement.bindLong(3, entity.width)
      bindBookKey(statement, 4, entity.bookId)
    }
  }

  /**
   * Binds SQL NULL for a null value; the helpers below route optional numeric columns through
   * this, as bindNullableText does for text.
   */
  private fun bindNullableLong(statement: SQLiteStatement, index: Int, value: Long?) {
    if (value == null) {
      statement.bindNull(index)
    } else {
      statement.bindLong(index, value)
    }
  }

  private fun bindNullableText(statement: SQLiteStatement, index: Int, value: String?) {
    if (value == null) {
      statement.bindNull(index)
    } else {
      statement.bindText(index, value)
    }
  }

  /**
   * The converter returns a nullable string, so an id is bound through the null-aware path.
   */
  private fun bindMagazineId(statement: SQLiteStatement, index: Int, value: MagazineId) {
    bindNullableText(statement, index, magazineIdConverter.toString(value))
  }

  /** Binds book_id at [index] and book_type at [index] + 1. */
  private fun bindBookKey(statement: SQLiteStatement, index: Int, value: BookKey) {
    // book_id is bound as non-null text; only the type may be NULL.
    statement.bindText(index, value.id)
    bindNullableText(statement, index + 1, bookTypeConverter.toName(value.type))
  }

  /**
   * Shared by the insert and both update adapters, so columns 1 to 6 mean the same thing in all
   * three statements.
   */
  private fun bindMagazineColumns(statement: SQLiteStatement, id: MagazineId, isClosed: Boolean, number: Float, publishedAt: ZonedDateTime, thumbnailUriTemplate: String?, title: String) {
    bindMagazineId(statement, 1, id)
    // Booleans are stored as 1 or 0; the readers treat any nonzero value as true.
    statement.bindLong(2, if (isClosed) 1L else 0L)
    // The Float is widened to a double for storage and narrowed back with toFloat on read, e.g.
    // 12.5f is stored as 12.5 and read back as 12.5f.
    statement.bindDouble(3, number.toDouble())
    bindNullableLong(statement, 4, zonedDateTimeConverter.toEpochMillis(publishedAt))
    bindNullableText(statement, 5, thumbnailUriTemplate)
    statement.bindText(6, title)
  }

  /** Binds the ten purchaseInfo_ columns from [index]; a null purchaseInfo leaves them all NULL. */
  private fun bindPurchaseInfo(statement: SQLiteStatement, index: Int, value: PurchaseInfoModel?) {
    // With index 7 the loop binds NULL at 7 through 16, the same slots a present model fills, and
    // returns before any field access.
    if (value == null) {
      for (i in index until index + 10) {
        statement.bindNull(i)
      }
      return
    }
    // Offsets 0 to 9 follow the column order of the SQL lists: for index 7, unitPrice lands at 11
    // and the video reward deadline at 16.
    statement.bindLong(index, if (value.hasPurchased) 1L else 0L)
    statement.bindLong(index + 1, if (value.isFree) 1L else 0L)
    statement.bindLong(index + 2, if (value.purchasable) 1L else 0L)
    statement.bindLong(index + 3, if (value.subscribable) 1L else 0L)
    bindNullableLong(statement, index + 4, value.unitPrice)
    statement.bindLong(index + 5, if (value.purchasableViaTicket) 1L else 0L)
    statement.bindLong(index + 6, if (value.hasPurchasedViaTicket) 1L else 0L)
    bindNullableLong(statement, index + 7, zonedDateTimeConverter.toEpochMillis(value.purchasableViaTicketAvailableUntil))
    statement.bindLong(index + 8, if (value.hasPurchasedViaVideoReward) 1L else 0L)
    bindNullableLong(statement, index + 9, zonedDateTimeConverter.toEpochMillis(value.purchasableViaVideoRewardAvailableUntil))
  }

  /**
   * readingDirection and scrollDirection are stored as their raw strings, and startsFromLatter as
   * 1 or 0.
   */
  private fun bindSpine(statement: SQLiteStatement, index: Int, value: SpineModel) {
    statement.bindText(index, value.readingDirection)
    statement.bindText(index + 1, value.scrollDirection)
    statement.bindLong(index + 2, if (value.startsFromLatter) 1L else 0L)
  }

  /**
   * Binds the ids one after another from startIndex, e.g. three ids from 1 fill slots 1, 2 and 3
   * to match the placeholders that deleteByMagazineIds appends.
   */
  private fun bindMagazineIds(statement: SQLiteStatement, startIndex: Int, magazineIds: List<MagazineId>) {
    var _argIndex: Int = startIndex
    for (_item in magazineIds) {
      bindNullableText(statement, _argIndex, magazineIdConverter.toString(_item))
      _argIndex++
    }
  }

  /**
   * Checks isNull first so that a NULL column yields null instead of a number.
   */
  private fun readNullableLong(statement: SQLiteStatement, index: Int): Long? =
    if (statement.isNull(index)) null else statement.getLong(index)

  private fun readNullableText(statement: SQLiteStatement, index: Int): String? =
    if (statement.isNull(index)) null else statement.getText(index)

  /**
   * Throws IllegalStateException through error whenever the converter's result is null; the other
   * non-null readers below follow the same pattern.
   */
  private fun readMagazineId(statement: SQLiteStatement, index: Int): MagazineId =
    magazineIdConverter.fromString(readNullableText(statement, index))
      ?: error("Expected NON-NULL 'com.torritor.cyvezo.domain.model.id.MagazineId', but it was NULL.")

  /**
   * Non-null Instant reader: a null conversion throws. completedAt, the only nullable instant read
   * here, bypasses it.
   */
  private fun readInstant(statement: SQLiteStatement, index: Int): Instant =
    instantConverter.fromEpochMillis(readNullableLong(statement, index))
      ?: error("Expected NON-NULL 'java.time.Instant', but it was NULL.")

  private fun readZonedDateTime(statement: SQLiteStatement, index: Int): ZonedDateTime =
    zonedDateTimeConverter.fromEpochMillis(readNullableLong(statement, index))
      ?: error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")

  /**
   * No null check: the status is read straight as text and handed to fromName.
   */
  private fun readStatus(statement: SQLiteStatement, index: Int): DownloadStatus =
    downloadStatusConverter.fromName(statement.getText(index))

  /**
   * Columns are found by name with getColumnIndexOrThrow, so the view's column order does not
   * matter but a missing column throws. startedAt, publishedAt and closedAt must be non-null,
   * while thumbnailUriTemplate is read as nullable text.
   */
  private fun readMagazineDownloadProgress(statement: SQLiteStatement): RoomMagazineDownloadProgress =
    RoomMagazineDownloadProgress(
      magazineId = readMagazineId(statement, getColumnIndexOrThrow(statement, "magazineId")),
      status = readStatus(statement, getColumnIndexOrThrow(statement, "status")),
      startedAt = readInstant(statement, getColumnIndexOrThrow(statement, "startedAt")),
      title = statement.getText(getColumnIndexOrThrow(statement, "title")),
      thumbnailUriTemplate = imageUriTemplateConverter.fromString(readNullableText(statement, getColumnIndexOrThrow(statement, "thumbnailUriTemplate"))),
      publishedAt = readInstant(statement, getColumnIndexOrThrow(statement, "publishedAt")),
      closedAt = readInstant(statement, getColumnIndexOrThrow(statement, "closedAt")),
      downloadedBytes = statement.getLong(getColumnIndexOrThrow(statement, "downloadedBytes")),
      totalBytes = statement.getLong(getColumnIndexOrThrow(statement, "totalBytes")),
    )

  /** The purchaseInfo_ columns give null only when all ten are NULL, as Room reads an embedded. */
  private fun readPurchaseInfo(statement: SQLiteStatement): PurchaseInfoModel? {
    // Field names in constructor order; the purchaseInfo_ prefix is added below to form the column
    // names.
    val _names = listOf("hasPurchased", "isFree", "purchasable", "subscribable", "unitPrice", "purchasableViaTicket", "hasPurchasedViaTicket", "purchasableViaTicketAvailableUntil", "hasPurchasedViaVideoReward", "purchasableViaVideoRewardAvailableUntil")
    val _indices = _names.map { getColumnIndexOrThrow(statement, "purchaseInfo_$it") }
    // All ten NULL is what bindPurchaseInfo writes for a null model, so that case reads back as
    // null.
    if (_indices.all { statement.isNull(it) }) {
      return null
    }
    // Any nonzero integer counts as true; unitPrice and the two deadlines stay nullable.
    return PurchaseInfoModel(
      hasPurchased = statement.getLong(_indices[0]).toInt() != 0,
      isFree = statement.getLong(_indices[1]).toInt() != 0,
      purchasable = statement.getLong(_indices[2]).toInt() != 0,
      subscribable = statement.getLong(_indices[3]).toInt() != 0,
      unitPrice = readNullableLong(statement, _indices[4]),
      purchasableViaTicket = statement.getLong(_indices[5]).toInt() != 0,
      hasPurchasedViaTicket = statement.getLong(_indices[6]).toInt() != 0,
      purchasableViaTicketAvailableUntil = zonedDateTimeConverter.fromEpochMillis(readNullableLong(statement, _indices[7])),
      hasPurchasedViaVideoReward = statement.getLong(_indices[8]).toInt() != 0,
      purchasableViaVideoRewardAvailableUntil = zonedDateTimeConverter.fromEpochMillis(readNullableLong(statement, _indices[9])),
    )
  }

  /**
   * No all-NULL check here, unlike purchase info, so a spine is always built from the three spine_
   * columns.
   */
  private fun readSpine(statement: SQLiteStatement): SpineModel = SpineModel(
    readingDirection = statement.getText(getColumnIndexOrThrow(statement, "spine_readingDirection")),
    scrollDirection = statement.getText(getColumnIndexOrThrow(statement, "spine_scrollDirection")),
    startsFromLatter = statement.getLong(getColumnIndexOrThrow(statement, "spine_startsFromLatter")).toInt() != 0,
  )

  /**
   * Reads a full Magazine row. Purchase info must be present, so a row whose ten purchaseInfo_
   * columns are all NULL throws here.
   */
  private fun readMagazineDetail(statement: SQLiteStatement): MagazineDetail = MagazineDetail(
    id = readMagazineId(statement, getColumnIndexOrThrow(statement, "id")),
    isClosed = statement.getLong(getColumnIndexOrThrow(statement, "isClosed")).toInt() != 0,
    number = statement.getDouble(getColumnIndexOrThrow(statement, "number")).toFloat(),
    publishedAt = readZonedDateTime(statement, getColumnIndexOrThrow(statement, "publishedAt")),
    purchaseInfo = readPurchaseInfo(statement)
      ?: error("Expected NON-NULL 'app.catalog.PurchaseInfoModel', but it was NULL."),
    spine = readSpine(statement),
    thumbnailUriTemplate = imageUriTemplateConverter.fromString(readNullableText(statement, getColumnIndexOrThrow(statement, "thumbnailUriTemplate"))),
    title = statement.getText(getColumnIndexOrThrow(statement, "title")),
  )

  /**
   * Reads the same row without the purchase columns; used for the next and previous magazines.
   */
  private fun readMagazineWithoutDetail(statement: SQLiteStatement): RoomMagazineWithoutDetail = RoomMagazineWithoutDetail(
    id = readMagazineId(statement, getColumnIndexOrThrow(statement, "id")),
    isClosed = statement.getLong(getColumnIndexOrThrow(statement, "isClosed")).toInt() != 0,
    number = statement.getDouble(getColumnIndexOrThrow(statement, "number")).toFloat(),
    publishedAt = readZonedDateTime(statement, getColumnIndexOrThrow(statement, "publishedAt")),
    spine = readSpine(statement),
    thumbnailUriTemplate = imageUriTemplateConverter.fromString(readNullableText(statement, getColumnIndexOrThrow(statement, "thumbnailUriTemplate"))),
    title = statement.getText(getColumnIndexOrThrow(statement, "title")),
  )

  /**
   * Runs SELECT * FROM Magazine for one id and hands only the first row to read; no row gives
   * null. use closes the statement even when read throws.
   */
  private fun <T> queryMagazine(connection: SQLiteConnection, magazineId: MagazineId, read: (SQLiteStatement) -> T): T? {
    val _sql: String = "SELECT * FROM Magazine WHERE id = ?"
    return connection.prepare(_sql).use { _stmt ->
      bindMagazineId(_stmt, 1, magazineId)
      if (_stmt.step()) read(_stmt) else null
    }
  }

  /**
   * Loads the relations of one ViewerMagazine row: its contents, image sizes, its magazine with
   * purchase data, and the next and previous magazines when their rows exist.
   */
  private fun queryViewerMagazineWithRelations(connection: SQLiteConnection, magazineId: MagazineId): RoomViewerMagazineWithRelations? {
    // Because use is inline, this return leaves the whole function with null, after closing the
    // statement, when no viewer row exists for the id.
    val _viewerMagazine: RoomViewerMagazine = connection.prepare("SELECT * FROM ViewerMagazine WHERE magazineId = ?").use { _stmt ->
      bindMagazineId(_stmt, 1, magazineId)
      if (!_stmt.step()) {
        return null
      }
      // The label id is mandatory: a null conversion throws before the model is built.
      val _labelId: MagazineLabelId = magazineLabelIdConverter.fromString(readNullableText(_stmt, getColumnIndexOrThrow(_stmt, "magazineLabel_id")))
        ?: error("Expected NON-NULL 'com.torritor.cyvezo.domain.model.id.MagazineLabelId', but it was NULL.")
      RoomViewerMagazine(
        magazineId = readMagazineId(_stmt, getColumnIndexOrThrow(_stmt, "magazineId")),
        nextMagazineId = magazineIdConverter.fromString(readNullableText(_stmt, getColumnIndexOrThrow(_stmt, "nextMagazineId"))),
        previousMagazineId = magazineIdConverter.fromString(readNullableText(_stmt, getColumnIndexOrThrow(_stmt, "previousMagazineId"))),
        magazineLabel = MagazineLabelModel(
          description = readNullableText(_stmt, getColumnIndexOrThrow(_stmt, "magazineLabel_description")),
          id = _labelId,
          thumbnailUriTemplate = readNullableText(_stmt, getColumnIndexOrThrow(_stmt, "magazineLabel_thumbnailUriTemplate")),
          title = _stmt.getText(getColumnIndexOrThrow(_stmt, "magazineLabel_title")),
        ),
      )
    }
    // Every matching row of the MagazineContent view is collected in the order SQLite returns
    // them, as no ORDER BY is given; no rows give an empty list.
    val _contents: List<RoomMagazineContent> = connection.prepare("SELECT * FROM MagazineContent WHERE magazineId = ?").use { _stmt ->
      bindMagazineId(_stmt, 1, magazineId)
      val _result: MutableList<RoomMagazineContent> = mutableListOf()
      while (_stmt.step()) {
        _result.add(RoomMagazineContent(
          magazineId = readMagazineId(_stmt, getColumnIndexOrThrow(_stmt, "magazineId")),
          sortOrder = _stmt.getLong(getColumnIndexOrThrow(_stmt, "sortOrder")).toInt(),
          endAt = _stmt.getLong(getColumnIndexOrThrow(_stmt, "endAt")).toInt(),
          startAt = _stmt.getLong(getColumnIndexOrThrow(_stmt, "startAt")).toInt(),
          title = _stmt.getText(getColumnIndexOrThrow(_stmt, "title")),
        ))
      }
      _result
    }
    // Same pattern for the MagazineImageSize view: zero rows yield an empty list, not null.
    val _imageSizes: List<RoomMagazineImageSize> = connection.prepare("SELECT * FROM MagazineImageSize WHERE magazineId = ?").use { _stmt ->
      bindMagazineId(_stmt, 1, magazineId)
      val _result: MutableList<RoomMagazineImageSize> = mutableListOf()
      while (_stmt.step()) {
        _result.add(RoomMagazineImageSize(
          magazineId = readMagazineId(_stmt, getColumnIndexOrThrow(_stmt, "magazineId")),
          sortOrder = _stmt.getLong(getColumnIndexOrThrow(_stmt, "sortOrder")).toInt(),
          height = _stmt.getLong(getColumnIndexOrThrow(_stmt, "height")),
          width = _stmt.getLong(getColumnIndexOrThrow(_stmt, "width")),
        ))
      }
      _result
    }
    // The magazine itself must exist and carry purchase info; otherwise error throws and the whole
    // lookup fails.
    val _currentMagazine: MagazineDetail = queryMagazine(connection, magazineId, ::readMagazineDetail)
      ?: error("Relationship item 'currentMagazine' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'magazineId' and entityColumn named 'magazineId'.")
    // Neighbours are optional twice over: a null id skips the query, and an id with no Magazine
    // row also yields null.
    return RoomViewerMagazineWithRelations(
      viewerMagazine = _viewerMagazine,
      contents = _contents,
      imageSizes = _imageSizes,
      currentMagazine = _currentMagazine,
      nextMagazine = _viewerMagazine.nextMagazineId?.let { queryMagazine(connection, it, ::readMagazineWithoutDetail) },
      previousMagazine = _viewerMagazine.previousMagazineId?.let { queryMagazine(connection, it, ::readMagazineWithoutDetail) },
    )
  }

  /**
   * All given rows are inserted inside one write transaction, and a constraint failure on any of
   * them throws out of the block without committing.
   */
  public override fun insertDownloadableContents(vararg downloadableContents: DownloadableContentEntity): Unit = performBlocking(database, false, true) { _connection ->
    downloadableContentInsertAdapter.insert(_connection, downloadableContents)
  }

  /**
   * Read-only but in a transaction, so the view row and the several relation queries run on one
   * connection and see the same data.
   */
  public override fun findDownloadableMagazine(magazineId: MagazineId): RoomDownloadableMagazineWithViewerMagazine? = performBlocking(database, true, true) { _connection ->
    val _sql: String = "SELECT * FROM DownloadableMagazine WHERE book_id = ?"
    // The parameter is a magazine id, matched against the view's book_id column; only the first
    // row is read.
    val _downloadableMagazine: RoomDownloadableMagazine? = _connection.prepare(_sql).use { _stmt ->
      bindMagazineId(_stmt, 1, magazineId)
      if (_stmt.step()) {
        // Every column is mandatory except completedAt, which may be null; the seeds are rebuilt
        // from the four seeds_ columns.
        RoomDownloadableMagazine(
          magazineId = readMagazineId(_stmt, getColumnIndexOrThrow(_stmt, "book_id")),
          url = _stmt.getText(getColumnIndexOrThrow(_stmt, "url")),
          seeds = MagazineSeeds(
            seedX = _stmt.getLong(getColumnIndexOrThrow(_stmt, "seeds_x")),
            seedY = _stmt.getLong(getColumnIndexOrThrow(_stmt, "seeds_y")),
            seedZ = _stmt.getLong(getColumnIndexOrThrow(_stmt, "seeds_z")),
            seedW = _stmt.getLong(getColumnIndexOrThrow(_stmt, "seeds_w")),
          ),
          status = readStatus(_stmt, getColumnIndexOrThrow(_stmt, "status")),
          downloadedBytes = _stmt.getLong(getColumnIndexOrThrow(_stmt, "downloadedBytes")),
          totalBytes = _stmt.getLong(getColumnIndexOrThrow(_stmt, "totalBytes")),
          startedAt = readInstant(_stmt, getColumnIndexOrThrow(_stmt, "startedAt")),
          publishedAt = readInstant(_stmt, getColumnIndexOrThrow(_stmt, "publishedAt")),
          closedAt = readInstant(_stmt, getColumnIndexOrThrow(_stmt, "closedAt")),
          completedAt = instantConverter.fromEpochMillis(readNullableLong(_stmt, getColumnIndexOrThrow(_stmt, "completedAt"))),
        )
      } else {
        null
      }
    }
    // No view row gives null, but a view row whose ViewerMagazine row is missing throws.
    _downloadableMagazine?.let {
      RoomDownloadableMagazineWithViewerMagazine(
        downloadableMagazine = it,
        viewerMagazine = queryViewerMagazineWithRelations(_connection, it.magazineId)
          ?: error("Relationship item 'viewerMagazine' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'magazineId' and entityColumn named 'magazineId'."),
      )
    }
  }

  /**
   * Every download of a magazine, newest start first. The query re-runs when DownloadableContent
   * or Magazine changes.
   */
  public override fun observeDownloadedMagazines(): Flow<List<RoomMagazineDownloadProgress>> {
    val _sql: String = "SELECT * FROM MagazineDownloadProgress ORDER BY startedAt DESC"
    // The flow is keyed on the view name and its query does not run in a transaction; each
    // emission is a fresh list built from all rows.
    return createFlow(database, false, arrayOf("MagazineDownloadProgress")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _result: MutableList<RoomMagazineDownloadProgress> = mutableListOf()
        while (_stmt.step()) {
          _result.add(readMagazineDownloadProgress(_stmt))
        }
        _result
      }
    }
  }

  /**
   * One-shot blocking read of the same query as observeDownloadedMagazines, run read-only without
   * a transaction.
   */
  public override fun getDownloadedMagazines(): List<RoomMagazineDownloadProgress> = performBlocking(database, true, false) { _connection ->
    val _sql: String = "SELECT * FROM MagazineDownloadProgress ORDER BY startedAt DESC"
    _connection.prepare(_sql).use { _stmt ->
      val _result: MutableList<RoomMagazineDownloadProgress> = mutableListOf()
      while (_stmt.step()) {
        _result.add(readMagazineDownloadProgress(_stmt))
      }
      _result
    }
  }

  /**
   * Suspending read that returns the first matching progress row, or null when the magazine has
   * none.
   */
  public override suspend fun findMagazineById(magazineId: MagazineId): RoomMagazineDownloadProgress? = performSuspending(database, true, false) { _connection ->
    val _sql: String = "SELECT * FROM MagazineDownloadProgress WHERE magazineId = ?"
    _connection.prepare(_sql).use { _stmt ->
      bindMagazineId(_stmt, 1, magazineId)
      if (_stmt.step()) readMagazineDownloadProgress(_stmt) else null
    }
  }

  /**
   * Runs the interface's default body inside one write transaction, so the writes it makes are
   * committed together.
   */
  public override fun saveDownloadableMagazine(downloadableMagazine: RoomDownloadableMagazineWithViewerMagazine): Unit = performBlocking(database, false, true) {
    super.saveDownloadableMagazine(downloadableMagazine)
  }

  /**
   * Rows are matched on both book_type and book_id. If the type converts to null, the = comparison
   * with NULL is never true and nothing is updated. No match is not an error.
   */
  public override fun updateStatusRecord(bookType: ContentType, bookIdString: String, status: DownloadStatus): Unit = performBlocking(database, false, true) { _connection ->
    val _sql: String = "UPDATE DownloadableContent SET status = ? WHERE book_type = ? AND book_id = ?"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.bindText(1, downloadStatusConverter.toName(status))
      bindNullableText(_stmt, 2, bookTypeConverter.toName(bookType))
      _stmt.bindText(3, bookIdString)
      _stmt.step()
    }
  }

  /**
   * Overwrites both byte counters in one statement, e.g. 1048576 of 4194304 for a download a
   * quarter done; rows are matched as in updateStatusRecord.
   */
  public override fun updateProgressRecord(bookType: ContentType, bookIdString: String, downloadedBytes: Long, totalBytes: Long): Unit = performBlocking(database, false, true) { _connection ->
    val _sql: String = "UPDATE DownloadableContent SET downloadedBytes = ?, totalBytes = ? WHERE book_type = ? AND book_id = ?"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.bindLong(1, downloadedBytes)
      _stmt.bindLong(2, totalBytes)
      bindNullableText(_stmt, 3, bookTypeConverter.toName(bookType))
      _stmt.bindText(4, bookIdString)
      _stmt.step()
    }
  }

  /**
   * Suspending variant of the same kind of update; the Instant goes through instantConverter and
   * may bind NULL.
   */
  public override suspend fun updateStartedAt(bookType: ContentType, bookIdString: String, startedAt: Instant): Unit = performSuspending(database, false, true) { _connection ->
    val _sql: String = "UPDATE DownloadableContent SET startedAt = ? WHERE book_type = ? AND book_id = ?"
    _connection.prepare(_sql).use { _stmt ->
      bindNullableLong(_stmt, 1, instantConverter.toEpochMillis(startedAt))
      bindNullableText(_stmt, 2, bookTypeConverter.toName(bookType))
      _stmt.bindText(3, bookIdString)
      _stmt.step()
    }
  }

  /**
   * Like saveDownloadableMagazine, this only wraps the interface's default body in a write
   * transaction.
   */
  public override fun deleteBooks(vararg bookIds: BookId): Unit = performBlocking(database, false, true) {
    super.deleteBooks(*bookIds)
  }

  /**
   * book_type takes slot 1 and the ids follow from 2, e.g. three ids build IN (?,?,?) and bind at
   * 2, 3 and 4.
   */
  public override fun deleteByBookIds(bookType: ContentType, bookIdStrings: List<String>): Unit = performBlocking(database, false, true) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM DownloadableContent WHERE book_type = ? AND book_id IN (")
    appendPlaceholders(_stringBuilder, bookIdStrings.size)
    _stringBuilder.append(")")
    _connection.prepare(_stringBuilder.toString()).use { _stmt ->
      bindNullableText(_stmt, 1, bookTypeConverter.toName(bookType))
      var _argIndex: Int = 2
      for (_item in bookIdStrings) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      // A single step executes the DELETE; it yields no rows, so its result is ignored.
      _stmt.step()
    }
  }

  /**
   * Like saveDownloadableMagazine, this only wraps the interface's default body in a write
   * transaction.
   */
  public override fun deleteAllBooks(): Unit = performBlocking(database, false, true) {
    super.deleteAllBooks()
  }

  public override fun insertMagazines(vararg magazines: MagazineEntity): Unit = performBlocking(database, false, true) { _connection ->
    magazineInsertAdapter.insert(_connection, magazines)
  }

  /**
   * Returns the number of rows changed, 0 when no Magazine row has the entity's id.
   */
  public override fun updateMagazine(magazine: MagazineEntity): Int = performBlocking(database, false, true) { _connection ->
    var _result: Int = 0
    _result += magazineUpdateAdapter.handle(_connection, magazine)
    _result
  }

  /**
   * Goes through magazineWithoutDetailUpdateAdapter, so only the base and spine columns change;
   * the count is 0 when no row has the id.
   */
  public override fun updateMagazineWithDetails(magazine: RoomMagazineWithoutDetail): Int = performBlocking(database, false, true) { _connection ->
    var _result: Int = 0
    _result += magazineWithoutDetailUpdateAdapter.handle(_connection, magazine)
    _result
  }

  public override fun insertViewerMagazines(vararg viewerMagazines: RoomViewerMagazine): Unit = performBlocking(database, false, true) { _connection ->
    viewerMagazineInsertAdapter.insert(_connection, viewerMagazines)
  }

  /**
   * The magazine's viewer row (label, next and previous ids).
   */
  public override fun deleteMagazineStatuses(magazineIds: List<MagazineId>): Unit = deleteByMagazineIds("DELETE FROM ViewerMagazine WHERE magazineId IN (", magazineIds)

  /**
   * The magazine rows themselves.
   */
  public override fun deleteMagazineImages(magazineIds: List<MagazineId>): Unit = deleteByMagazineIds("DELETE FROM Magazine WHERE id IN (", magazineIds)

  /**
   * Like saveDownloadableMagazine, this only wraps the interface's default body in a write
   * transaction.
   */
  public override fun saveViewerMagazine(viewerMagazine: RoomViewerMagazineWithRelations): Unit = performBlocking(database, false, true) {
    super.saveViewerMagazine(viewerMagazine)
  }

  public override fun insertImageSizes(imageSizes: List<ImageSizeEntity>): Unit = performBlocking(database, false, true) { _connection ->
    imageSizeInsertAdapter.insert(_connection, imageSizes)
  }

  /**
   * Matches only rows whose book_type is the literal 'MAGAZINE', so rows of other types with the
   * same book_id stay.
   */
  public override fun deleteImageSizesByMagazineIds(magazineIds: List<MagazineId>): Unit = deleteByMagazineIds("DELETE FROM ImageSize WHERE book_type = 'MAGAZINE' AND book_id IN (", magazineIds)

  public override fun insertContents(contents: List<ContentSummaryEntity>): Unit = performBlocking(database, false, true) { _connection ->
    contentInsertAdapter.insert(_connection, contents)
  }

  /**
   * Same literal 'MAGAZINE' filter as the image size delete.
   */
  public override fun deleteContentsByMagazineIds(magazineIds: List<MagazineId>): Unit = deleteByMagazineIds("DELETE FROM Content WHERE book_type = 'MAGAZINE' AND book_id IN (", magazineIds)

  /**
   * sqlHead must end with an open IN list. This appends one placeholder per id and the closing
   * parenthesis, e.g. two ids give IN (?,?) bound at 1 and 2.
   */
  private fun deleteByMagazineIds(sqlHead: String, magazineIds: List<MagazineId>): Unit = performBlocking(database, false, true) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append(sqlHead)
    appendPlaceholders(_stringBuilder, magazineIds.size)
    _stringBuilder.append(")")
    _connection.prepare(_stringBuilder.toString()).use { _stmt ->
      bindMagazineIds(_stmt, 1, magazineIds)
      _stmt.step()
    }
  }

  public companion object {
    /**
     * The converters are created directly as fields above, so none has to be supplied by the
     * database.
     */
    public fun getRequiredTypeConverters(): List<KClass<*>> = emptyList()
  }
}
