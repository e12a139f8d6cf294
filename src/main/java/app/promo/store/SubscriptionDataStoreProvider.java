/*
 * Supplies the DataStore of PromotionSettings values from SignUpPromotionDataStoreProvider's
 * getter as a Dagger provides method, throwing if that getter returns null.
 */
package app.promo.store;

import android.content.Context;

import androidx.datastore.core.DataStore;

import app.api.vouchers.PromotionSettings;

import dagger.internal.Preconditions;

public final class SubscriptionDataStoreProvider {
  public static DataStore<PromotionSettings> provideSubscriptionDataStore(Context context) {
    return Preconditions.checkNotNullFromProvides(SignUpPromotionDataStoreProvider.INSTANCE.getSignUpPromotionDataStore(context));
  }
}
