/*
 * Supplies the DataStore of ReviewRequest values from InAppReviewDataStoreProvider as a Dagger
 * provides method, throwing if that provider returns null.
 */
package app.promo.store;

import android.content.Context;

import androidx.datastore.core.DataStore;

import app.api.vouchers.ReviewRequest;

import dagger.internal.Preconditions;

public final class SettingsDataStoreProvider {
  public static DataStore<ReviewRequest> provideSettingsDataStore(Context context) {
    return Preconditions.checkNotNullFromProvides(InAppReviewDataStoreProvider.INSTANCE.provide(context));
  }
}
