package app.di3;

import app.database.dao.ReadingHistoryDao;

import jp.co.jalvozo.cyvezo.data.database.AppDatabase;

/**
 * Returns the ReadingHistoryDao that DaoProvider builds from the given AppDatabase.
 */
public final class HistoryDaoProvider implements vi.d_2 {
    public static ReadingHistoryDao provide(AppDatabase appDatabase) {
        return vi.c_2.c(DaoProvider.INSTANCE.provideReadingHistoryDao(appDatabase));
    }
}
