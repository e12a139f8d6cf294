/*
 * Exposes three DAO accessors, each delegating to a different AppDatabase method, so callers get
 * each DAO from the database instance they pass in.
 */
package app.di3

import app.database.dao.BookDownloadDao
import app.database.dao.MissionGroupDao
import app.database.dao.ReadingHistoryDao
import jp.co.jalvozo.cyvezo.data.database.AppDatabase

/**
 * Dao のプロバイダー。
 */
object DaoProvider {
    fun provideDao(appDatabase: AppDatabase): BookDownloadDao = appDatabase.discoverDao()

    fun provideSecondDao(appDatabase: AppDatabase): MissionGroupDao = appDatabase.playlistDao()

    fun provideThirdDao(appDatabase: AppDatabase): ReadingHistoryDao = appDatabase.rankingDao()

}
