package jp.co.jalvozo.cyvezo.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.database.dao.BookDownloadDao
import app.database.dao.MissionGroupDao
import app.database.dao.ReadingHistoryDao

@Database
@TypeConverters
abstract class AppDatabase : RoomDatabase() {

    /**
     * Room generates the body of each abstract DAO getter; callers reach every DAO only through
     * these methods.
     */
    abstract fun discoverDao(): BookDownloadDao
    abstract fun rankingDao(): ReadingHistoryDao
    abstract fun playlistDao(): MissionGroupDao

    companion object
}
