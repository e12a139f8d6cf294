/*
 * Obtains an AppDatabase from DatabaseProvider.createDatabase using the supplied Context,
 * rejecting a null result with NullPointerException.
 */
package app.di3;

import dagger.internal.Preconditions;

import android.content.Context;

import jp.co.jalvozo.cyvezo.data.database.AppDatabase;

public final class AppDatabaseProvider {
    public static AppDatabase provide(Context context) {
        return Preconditions.checkNotNullFromProvides(DatabaseProvider.INSTANCE.createDatabase(context));
    }
}
