package app.util;

import android.content.Context;

public final class CacheStoreProvider implements vi.d_2 {
  /**
   * Calls factory.create on every invocation, and this class keeps no result.
   */
  public static AndroidIdProvider provideCacheStore(AndroidIdProviderFactory factory,
      Context context) {
    return vi.c_2.c(factory.create(context));
  }
}
