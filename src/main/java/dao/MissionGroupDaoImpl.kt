/*
 * Stores mission groups and completed-mission rows and reads them back as entity lists. Each
 * insert binds two text fields and two time fields, and both tables share one pair of time
 * helpers, so every time column is encoded the same way by the single converter instance. Each
 * write runs through performSuspending on a writable connection inside a transaction, while the
 * two reads use a read-only connection with no transaction. Replacing the groups wraps the
 * interface's own body in one transaction, so its steps commit or roll back together.
 */
package dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.database.dao.MissionGroupDao
import app.db.room.CompletedMission
import app.db.room.RoomMissionGroup
import converters.ZonedDateTimeConverter
import java.time.ZonedDateTime
import kotlin.reflect.KClass

/**
 * Room implementation of [MissionGroupDao] over the tables MissionGroup and CompletedMission
 * (RoomMissionGroupSummary in the DAO's queries). Expiry times are stored as epoch milliseconds.
 */
internal class MissionGroupDaoImpl(
  __db: RoomDatabase
) : MissionGroupDao {
  private val database: RoomDatabase = __db
  private val zonedDateTimeConverter = ZonedDateTimeConverter()
  /**
   * With OR ABORT, a row that breaks a table constraint fails the statement and the call throws.
   * Because the insert runs inside the caller's transaction, rows already inserted by that call
   * are rolled back as well.
   */
  private val missionGroupInsertAdapter = object : EntityInsertAdapter<RoomMissionGroup>() {
    override fun createQuery(): String = "INSERT OR ABORT INTO `MissionGroup` (`type`,`name`,`expiresAt`,`redeemExpiresAt`) VALUES (?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: RoomMissionGroup) {
      // Bind positions are 1-based and follow the column order in the query text, so reordering
      // the columns there means renumbering the binds here.
      statement.bindText(1, entity.type)
      statement.bindText(2, entity.name)
      bindZonedDateTime(statement, 3, entity.expiresAt)
      bindZonedDateTime(statement, 4, entity.redeemExpiresAt)
    }
  }
  private val completedMissionInsertAdapter = object : EntityInsertAdapter<CompletedMission>() {
    override fun createQuery(): String = "INSERT OR ABORT INTO `CompletedMission` (`missionLabel`,`missionType`,`expiresAt`,`redeemExpiresAt`) VALUES (?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: CompletedMission) {
      statement.bindText(1, entity.missionLabel)
      statement.bindText(2, entity.missionType)
      bindZonedDateTime(statement, 3, entity.expiresAt)
      bindZonedDateTime(statement, 4, entity.redeemExpiresAt)
    }
  }

  /**
   * Encodes a time as epoch milliseconds. If the converter yields null, the parameter is bound as
   * SQL NULL instead of a number.
   */
  private fun bindZonedDateTime(statement: SQLiteStatement, index: Int, value: ZonedDateTime) {
    val _tmp: Long? = zonedDateTimeConverter.toEpochMillis(value)
    if (_tmp == null) {
      statement.bindNull(index)
    } else {
      statement.bindLong(index, _tmp)
    }
  }

  /**
   * Reads a nullable long from a 0-based result column and turns it back into a time. A NULL
   * column, or a value for which the converter returns null, ends in an IllegalStateException, so
   * one such row makes the whole read fail.
   */
  private fun readZonedDateTime(statement: SQLiteStatement, index: Int): ZonedDateTime {
    val _tmp: Long? = if (statement.isNull(index)) null else statement.getLong(index)
    return zonedDateTimeConverter.fromEpochMillis(_tmp)
      ?: error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
  }

  /**
   * The flags ask for a writable connection and a transaction, so the whole list is inserted as
   * one unit. An empty list inserts nothing.
   */
  public override suspend fun insertMissionGroups(missionGroups: List<RoomMissionGroup>): Unit = performSuspending(database, false, true) { _connection ->
    missionGroupInsertAdapter.insert(_connection, missionGroups)
  }

  public override suspend fun insertMissionGroupSummaries(missionGroups: List<CompletedMission>): Unit = performSuspending(database, false, true) { _connection ->
    completedMissionInsertAdapter.insert(_connection, missionGroups)
  }

  /**
   * Stepping the prepared DELETE once runs it to completion and removes every CompletedMission
   * row. use closes the statement even if the step throws.
   */
  public override suspend fun clearMissionStates(): Unit = performSuspending(database, false, true) { _connection ->
    val _sql: String = "DELETE FROM CompletedMission"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Follows the same pattern as clearMissionStates, but empties MissionGroup and leaves
   * CompletedMission untouched.
   */
  public override suspend fun deleteAllMissions(): Unit = performSuspending(database, false, true) { _connection ->
    val _sql: String = "DELETE FROM MissionGroup"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * The DAO's own body runs inside one transaction.
   */
  public override suspend fun replaceMissionGroups(missionGroups: List<RoomMissionGroup>): Unit = performInTransactionSuspending(database) {
    // super calls the default body declared on the interface. Any exception it throws rolls back
    // every write made inside it.
    super.replaceMissionGroups(missionGroups)
  }

  /**
   * Column positions are looked up once by name before the loop, so the mapping does not depend on
   * column order. A missing column throws before any row is read.
   */
  public override suspend fun getMissionGroups(): List<RoomMissionGroup> = performSuspending(database, true, false) { _connection ->
    val _sql: String = "SELECT * FROM MissionGroup"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_stmt, "expiresAt")
      val _columnIndexOfRedeemExpiresAt: Int = getColumnIndexOrThrow(_stmt, "redeemExpiresAt")
      val _result: MutableList<RoomMissionGroup> = mutableListOf()
      // Each step advances to the next row and returns false after the last one, so an empty table
      // yields an empty list.
      while (_stmt.step()) {
        _result.add(RoomMissionGroup(
          type = _stmt.getText(_columnIndexOfType),
          name = _stmt.getText(_columnIndexOfName),
          expiresAt = readZonedDateTime(_stmt, _columnIndexOfExpiresAt),
          redeemExpiresAt = readZonedDateTime(_stmt, _columnIndexOfRedeemExpiresAt)))
      }
      _result
    }
  }

  /**
   * Mirrors getMissionGroups for CompletedMission, mapping the label, the type and both times of
   * each row.
   */
  public override suspend fun getMissionGroupSummaries(): List<CompletedMission> = performSuspending(database, true, false) { _connection ->
    val _sql: String = "SELECT * FROM CompletedMission"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfMissionLabel: Int = getColumnIndexOrThrow(_stmt, "missionLabel")
      val _columnIndexOfMissionType: Int = getColumnIndexOrThrow(_stmt, "missionType")
      val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_stmt, "expiresAt")
      val _columnIndexOfRedeemExpiresAt: Int = getColumnIndexOrThrow(_stmt, "redeemExpiresAt")
      val _result: MutableList<CompletedMission> = mutableListOf()
      while (_stmt.step()) {
        _result.add(CompletedMission(
          missionLabel = _stmt.getText(_columnIndexOfMissionLabel),
          missionType = _stmt.getText(_columnIndexOfMissionType),
          expiresAt = readZonedDateTime(_stmt, _columnIndexOfExpiresAt),
          redeemExpiresAt = readZonedDateTime(_stmt, _columnIndexOfRedeemExpiresAt)))
      }
      _result
    }
  }

  public companion object {
    /**
     * The converter is created directly as a field above, so none has to be supplied by the
     * database.
     */
    public fun getRequiredTypeConverters(): List<KClass<*>> = emptyList()
  }
}
