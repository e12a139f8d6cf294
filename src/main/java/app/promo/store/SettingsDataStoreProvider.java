package app.promo.store;

import android.content.Context;

import androidx.datastore.core.DataStore;

import app.api.vouchers.ReviewRequest;

import vi.c_2;

public final class SettingsDataStoreProvider implements vi.d_2 {
  /**
   * Delegates to the shared InAppReviewDataStoreProvider.instance. This class keeps no state of
   * its own.
   */
  public static DataStore<ReviewRequest> provideSettingsDataStore(Context context) {
    return c_2.c(InAppReviewDataStoreProvider.instance.provide(context));
  }
}
