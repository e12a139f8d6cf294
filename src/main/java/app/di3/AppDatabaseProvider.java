package app.di3;

import android.content.Context;

import jp.co.jalvozo.cyvezo.data.database.AppDatabase;

/**
 * Calls DatabaseProvider.createDatabase with the given context on every invocation.
 */
public final class AppDatabaseProvider implements vi.d_2 {
    public static AppDatabase provide(Context context) {
        return vi.c_2.c(DatabaseProvider.INSTANCE.createDatabase(context));
    }
}
