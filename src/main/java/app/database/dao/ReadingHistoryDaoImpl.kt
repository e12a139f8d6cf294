/*
 * Stores reading-history rows in the Room table ReadingHistory and reads them back. An insert
 * adapter turns each RoomReadingHistory into eight bound columns, and two read paths rebuild
 * entities from those same columns. Both paths use the same converters the insert path uses, so a
 * series id, a timestamp or a book type is encoded and decoded in one consistent way. Writes and
 * one-shot reads run as suspending calls on a database connection. The recent-history query is
 * instead exposed as a Flow, which re-runs whenever the table changes.
 */
package app.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.torritor.cyvezo.domain.model.id.SeriesId
import converters.InstantConverter
import converters.NullableEnumConverter
import converters.SeriesIdConverter
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass
import app.db.room.BookKey
import app.db.room.RoomReadingHistory
import app.viewer2.ContentType

internal class ReadingHistoryDaoImpl(
  __db: RoomDatabase
) : ReadingHistoryDao() {
  private val database: RoomDatabase = __db
  /**
   * These converter instances are shared by the insert adapter and both read loops; changing an
   * encoding here changes the stored format and the parsing of existing rows together.
   */
  private val seriesIdConverter = SeriesIdConverter()
  private val instantConverter = InstantConverter()
  private val bookTypeConverter = NullableEnumConverter()
  /**
   * With INSERT OR REPLACE, a new row that conflicts with an existing key replaces that row
   * instead of failing. The eight placeholders are bound by position, in the same order as the
   * column list.
   */
  private val insertAdapter = object : EntityInsertAdapter<RoomReadingHistory>() {
    override fun createQuery(): String = "INSERT OR REPLACE INTO `ReadingHistory` (`seriesId`,`readAt`,`title`,`seriesTitle`,`authorName`,`thumbnailImageUriTemplate`,`book_id`,`book_type`) VALUES (?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: RoomReadingHistory) {
      // A null converter result is stored as SQL NULL. The read paths then throw on that row,
      // because seriesId must be non-null when read back.
      val _tmp = seriesIdConverter.toString(entity.seriesId)
      if (_tmp == null) {
        statement.bindNull(1)
      } else {
        statement.bindText(1, _tmp)
      }
      // The Instant is stored as a Long of epoch milliseconds, which is the value the ORDER BY and
      // max() in the recent query compare.
      val _tmp_1 = instantConverter.toEpochMillis(entity.readAt)
      if (_tmp_1 == null) {
        statement.bindNull(2)
      } else {
        statement.bindLong(2, _tmp_1)
      }
      val _tmp_2 = entity.title
      if (_tmp_2 == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmp_2)
      }
      // seriesTitle and authorName are bound without a null branch, so the entity's non-null
      // values go straight to columns 4 and 5.
      statement.bindText(4, entity.seriesTitle)
      statement.bindText(5, entity.authorName)
      val _tmp_3 = entity.thumbnailImageUriTemplate
      if (_tmp_3 == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmp_3)
      }
      // The BookKey is split across two columns: its id as text and its type as a name string.
      // Each read loop joins them back into one key.
      statement.bindText(7, entity.bookId.id)
      val _tmp_4 = bookTypeConverter.toName(entity.bookId.type)
      if (_tmp_4 == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmp_4)
      }
    }
  }

  /**
   * Runs in a writable transaction; the flags are isReadOnly = false and inTransaction = true.
   */
  public override suspend fun insertReadingHistory(readingHistory: RoomReadingHistory): Unit = performSuspending(database, false, true) { _connection ->
    insertAdapter.insert(_connection, readingHistory)
  }

  /**
   * Removes every row of the given series in one statement; if the series has no rows, nothing
   * changes and no error is raised.
   */
  public override suspend fun deleteReadingHistory(seriesId: SeriesId): Unit = performSuspending(database, false, true) { _connection ->
    val _sql: String = "DELETE FROM ReadingHistory WHERE seriesId = ?"
    _connection.prepare(_sql).use { _stmt ->
      val _tmp: String? = seriesIdConverter.toString(seriesId)
      if (_tmp == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindText(1, _tmp)
      }
      _stmt.step()
    }
  }

  /**
   * Empties the whole table; any Flow from observeRecentReadingHistory then emits an empty list.
   */
  public override suspend fun deleteAllReadingHistory(): Unit = performSuspending(database, false, true) { _connection ->
    val _sql: String = "DELETE FROM ReadingHistory"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * The subquery collects each series' latest readAt, and the outer query keeps rows whose readAt
   * is in that set. Matching is by timestamp value alone. Example: series A read at 100 and 300
   * and series B at 200 gives the set {300, 200}. The rows returned are A@300 and then B@200, and
   * a limit of 1 keeps only A@300.
   */
  public override fun observeRecentReadingHistory(limit: Int): Flow<List<RoomReadingHistory>> {
    // Latest entry of each series, newest first.
    val _sql: String = "SELECT * FROM ReadingHistory WHERE readAt IN (SELECT max(readAt) FROM ReadingHistory GROUP BY seriesId) ORDER BY readAt DESC LIMIT ?"
    // The Flow re-runs the query whenever the ReadingHistory table is invalidated, so every
    // collector gets a fresh list after each insert or delete.
    return createFlow(database, false, arrayOf("ReadingHistory")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // The limit is bound as a Long at parameter 1. In SQLite, a negative LIMIT means no upper
        // bound.
        _stmt.bindLong(_argIndex, limit.toLong())
        // Column positions are resolved by name once, before the row loop, so the column order of
        // SELECT * does not matter. A missing column throws here.
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
        val _columnIndexOfReadAt: Int = getColumnIndexOrThrow(_stmt, "readAt")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSeriesTitle: Int = getColumnIndexOrThrow(_stmt, "seriesTitle")
        val _columnIndexOfAuthorName: Int = getColumnIndexOrThrow(_stmt, "authorName")
        val _columnIndexOfThumbnailImageUriTemplate: Int = getColumnIndexOrThrow(_stmt, "thumbnailImageUriTemplate")
        val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "book_id")
        val _columnIndexOfBookType: Int = getColumnIndexOrThrow(_stmt, "book_type")
        val _result: MutableList<RoomReadingHistory> = mutableListOf()
        while (_stmt.step()) {
          val _item: RoomReadingHistory
          val _tmpSeriesId: SeriesId
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfSeriesId)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfSeriesId)
          }
          val _tmp_1: SeriesId? = seriesIdConverter.fromString(_tmp)
          // When the converter yields null, error() throws and aborts the whole result. For the
          // Flow, that failure reaches the collector.
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'com.torritor.cyvezo.domain.model.id.SeriesId', but it was NULL.")
          } else {
            _tmpSeriesId = _tmp_1
          }
          val _tmpReadAt: Instant
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfReadAt)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfReadAt)
          }
          val _tmp_3: Instant? = instantConverter.fromEpochMillis(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'java.time.Instant', but it was NULL.")
          } else {
            _tmpReadAt = _tmp_3
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpSeriesTitle: String
          // seriesTitle and authorName are read with no isNull check, matching the non-null
          // columns written by bind.
          _tmpSeriesTitle = _stmt.getText(_columnIndexOfSeriesTitle)
          val _tmpAuthorName: String
          _tmpAuthorName = _stmt.getText(_columnIndexOfAuthorName)
          val _tmpThumbnailImageUriTemplate: String?
          if (_stmt.isNull(_columnIndexOfThumbnailImageUriTemplate)) {
            _tmpThumbnailImageUriTemplate = null
          } else {
            _tmpThumbnailImageUriTemplate = _stmt.getText(_columnIndexOfThumbnailImageUriTemplate)
          }
          val _tmpBookId: BookKey
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfBookId)
          val _tmpType: ContentType
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfBookType)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfBookType)
          }
          // The stored name is turned back into a ContentType. If the converter returns null, the
          // row cannot form a BookKey and the query fails.
          val _tmp_5: ContentType? = bookTypeConverter.fromName(_tmp_4)
          if (_tmp_5 == null) {
            error("Expected NON-NULL 'com.torritor.cyvezo.domain.model.viewer.content.BookType', but it was NULL.")
          } else {
            _tmpType = _tmp_5
          }
          // The id and type columns are joined back into the key that bind split apart.
          _tmpBookId = BookKey(_tmpId, _tmpType)
          _item = RoomReadingHistory(bookId = _tmpBookId, seriesId = _tmpSeriesId, readAt = _tmpReadAt, title = _tmpTitle, seriesTitle = _tmpSeriesTitle, authorName = _tmpAuthorName, thumbnailImageUriTemplate = _tmpThumbnailImageUriTemplate)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Runs read-only with no transaction. It returns every row of the series, including older reads,
   * in no set order because there is no ORDER BY. It returns an empty list when nothing matches.
   */
  public override suspend fun getReadingHistory(seriesId: SeriesId): List<RoomReadingHistory> = performSuspending(database, true, false) { _connection ->
    val _sql: String = "SELECT * FROM ReadingHistory WHERE seriesId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      val _tmp: String? = seriesIdConverter.toString(seriesId)
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmp)
      }
      val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
      val _columnIndexOfReadAt: Int = getColumnIndexOrThrow(_stmt, "readAt")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfSeriesTitle: Int = getColumnIndexOrThrow(_stmt, "seriesTitle")
      val _columnIndexOfAuthorName: Int = getColumnIndexOrThrow(_stmt, "authorName")
      val _columnIndexOfThumbnailImageUriTemplate: Int = getColumnIndexOrThrow(_stmt, "thumbnailImageUriTemplate")
      val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "book_id")
      val _columnIndexOfBookType: Int = getColumnIndexOrThrow(_stmt, "book_type")
      val _result: MutableList<RoomReadingHistory> = mutableListOf()
      while (_stmt.step()) {
        val _item: RoomReadingHistory
        val _tmpSeriesId: SeriesId
        val _tmp_1: String?
        if (_stmt.isNull(_columnIndexOfSeriesId)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfSeriesId)
        }
        val _tmp_2: SeriesId? = seriesIdConverter.fromString(_tmp_1)
        if (_tmp_2 == null) {
          // The same null rule as the Flow path applies here: one row with an undecodable series
          // id makes the whole call throw.
          error("Expected NON-NULL 'com.torritor.cyvezo.domain.model.id.SeriesId', but it was NULL.")
        } else {
          _tmpSeriesId = _tmp_2
        }
        val _tmpReadAt: Instant
        val _tmp_3: Long?
        if (_stmt.isNull(_columnIndexOfReadAt)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getLong(_columnIndexOfReadAt)
        }
        val _tmp_4: Instant? = instantConverter.fromEpochMillis(_tmp_3)
        if (_tmp_4 == null) {
          error("Expected NON-NULL 'java.time.Instant', but it was NULL.")
        } else {
          _tmpReadAt = _tmp_4
        }
        val _tmpTitle: String?
        if (_stmt.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        }
        val _tmpSeriesTitle: String
        _tmpSeriesTitle = _stmt.getText(_columnIndexOfSeriesTitle)
        val _tmpAuthorName: String
        _tmpAuthorName = _stmt.getText(_columnIndexOfAuthorName)
        val _tmpThumbnailImageUriTemplate: String?
        if (_stmt.isNull(_columnIndexOfThumbnailImageUriTemplate)) {
          _tmpThumbnailImageUriTemplate = null
        } else {
          _tmpThumbnailImageUriTemplate = _stmt.getText(_columnIndexOfThumbnailImageUriTemplate)
        }
        val _tmpBookId: BookKey
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfBookId)
        val _tmpType: ContentType
        val _tmp_5: String?
        if (_stmt.isNull(_columnIndexOfBookType)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmt.getText(_columnIndexOfBookType)
        }
        val _tmp_6: ContentType? = bookTypeConverter.fromName(_tmp_5)
        if (_tmp_6 == null) {
          error("Expected NON-NULL 'com.torritor.cyvezo.domain.model.viewer.content.BookType', but it was NULL.")
        } else {
          _tmpType = _tmp_6
        }
        // The same id and type columns used by the Flow path rebuild the key here, so both read
        // paths return equal entities for the same row.
        _tmpBookId = BookKey(_tmpId, _tmpType)
        _item = RoomReadingHistory(bookId = _tmpBookId, seriesId = _tmpSeriesId, readAt = _tmpReadAt, title = _tmpTitle, seriesTitle = _tmpSeriesTitle, authorName = _tmpAuthorName, thumbnailImageUriTemplate = _tmpThumbnailImageUriTemplate)
        _result.add(_item)
      }
      _result
    }
  }

  public companion object {
    /**
     * The list is empty because the converters are created directly as fields of this class, not
     * supplied from outside.
     */
    public fun getRequiredTypeConverters(): List<KClass<*>> = emptyList()
  }
}
