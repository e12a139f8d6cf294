package app.promo.store;

import android.content.Context;

import androidx.datastore.core.DataStore;

import app.api.vouchers.PromotionSettings;

import vi.c_2;

public final class SubscriptionDataStoreProvider implements vi.d_2 {
  /**
   * Delegates to SignUpPromotionDataStoreProvider.instance. The DataStore is neither created nor
   * cached here.
   */
  public static DataStore<PromotionSettings> provideSubscriptionDataStore(Context context) {
    return c_2.c(SignUpPromotionDataStoreProvider.instance.getSignUpPromotionDataStore(context));
  }
}
