/*
 * Builds an AndroidIdProvider from the factory for Dagger, throwing if the factory returns null.
 */
package app.util;

import android.content.Context;

public final class CacheStoreProvider {
  public static AndroidIdProvider provideCacheStore(AndroidIdProviderFactory factory,
      Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(factory.create(context));
  }
}
