package app.di3;

import dagger.internal.Preconditions;

import com.google.gson.Gson;

/**
 * Returns the Gson obtained from GsonProvider.INSTANCE.getGson().
 */
public final class GsonProvider2 {
    public static Gson provide() {
        return Preconditions.checkNotNullFromProvides(GsonProvider.INSTANCE.getGson());
    }
}
