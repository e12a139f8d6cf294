package app.di3

import android.content.Context
import androidx.room.Room
import jp.co.jalvozo.cyvezo.data.database.AppDatabase
import jp.co.jalvozo.cyvezo.data.database.DatabaseMigrations
import app.navigation3.AppLinks

/**
 * Database のプロバイダー。
 */
object DatabaseProvider {
    fun createDatabase(context: Context): AppDatabase {
        val builder =
            Room.databaseBuilder(context, AppDatabase::class.java, "cyvezo.db")
                .apply {
                    // Registered migrations let an existing cyvezo.db reach the current schema
                    // when it is opened.
                    addMigrations(*DatabaseMigrations.MIGRATIONS)
                }

        // The login state is read only once, when the database is built.
        if (AppLinks.isLoggedIn) {
            // ログイン中の場合のみビルダーに追加の設定を施す
            builder.fallbackToDestructiveMigration()
        }
        return builder.build()
    }
}
