package app.di3;

import app.database.dao.BookDownloadDao;

import jp.co.jalvozo.cyvezo.data.database.AppDatabase;

/**
 * Returns the BookDownloadDao that DaoProvider builds from the given AppDatabase.
 */
public final class SeriesDaoProvider implements vi.d_2 {
    public static BookDownloadDao provide(AppDatabase appDatabase) {
        return vi.c_2.c(DaoProvider.INSTANCE.provideBookDownloadDao(appDatabase));
    }
}
