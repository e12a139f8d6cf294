package app.di3;

import app.database.dao.MissionGroupDao;

import jp.co.jalvozo.cyvezo.data.database.AppDatabase;

/**
 * Returns the MissionGroupDao that DaoProvider builds from the given AppDatabase.
 */
public final class EpisodeDaoProvider implements vi.d_2 {
    public static MissionGroupDao provide(AppDatabase appDatabase) {
        return vi.c_2.c(DaoProvider.INSTANCE.provideMissionGroupDao(appDatabase));
    }
}
