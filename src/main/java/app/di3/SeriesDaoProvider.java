/*
 * Derives a BookDownloadDao from the given AppDatabase through DaoProvider.provideDao, throwing
 * NullPointerException if the DAO is null.
 */
package app.di3;

import dagger.internal.Preconditions;

import app.database.dao.BookDownloadDao;

import jp.co.jalvozo.cyvezo.data.database.AppDatabase;

public final class SeriesDaoProvider {
    public static BookDownloadDao provide(AppDatabase appDatabase) {
        return Preconditions.checkNotNullFromProvides(DaoProvider.INSTANCE.provideDao(appDatabase));
    }
}
