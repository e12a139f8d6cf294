package app.promo.store;

import android.content.Context;

import androidx.datastore.core.DataStore;

import app.api.vouchers.DialogHidden;

import vi.c_2;

public final class AccountDataStoreProvider implements vi.d_2 {
  /**
   * Delegates to the shared LoginBonusDataStoreProvider.instance. This class keeps no state of its
   * own.
   */
  public static DataStore<DialogHidden> provideAccountDataStore(Context context) {
    return c_2.c(LoginBonusDataStoreProvider.instance.provide(context));
  }
}
