/*
 * Derives a ReadingHistoryDao from the given AppDatabase via DaoProvider.provideThirdDao, throwing
 * NullPointerException if the DAO comes back null.
 */
package app.di3;

import dagger.internal.Preconditions;

import app.database.dao.ReadingHistoryDao;

import jp.co.jalvozo.cyvezo.data.database.AppDatabase;

public final class HistoryDaoProvider {
    public static ReadingHistoryDao provide(AppDatabase appDatabase) {
        return Preconditions.checkNotNullFromProvides(DaoProvider.INSTANCE.provideThirdDao(appDatabase));
    }
}
