/*
 * Derives a MissionGroupDao from the given AppDatabase via DaoProvider.provideSecondDao; a null
 * DAO raises NullPointerException instead of being injected.
 */
package app.di3;

import dagger.internal.Preconditions;

import app.database.dao.MissionGroupDao;

import jp.co.jalvozo.cyvezo.data.database.AppDatabase;

public final class EpisodeDaoProvider {
    public static MissionGroupDao provide(AppDatabase appDatabase) {
        return Preconditions.checkNotNullFromProvides(DaoProvider.INSTANCE.provideSecondDao(appDatabase));
    }
}
