/*
 * Supplies the DataStore of DialogHidden values from LoginBonusDataStoreProvider as a Dagger
 * provides method, throwing if that provider returns null.
 */
package app.promo.store;

import android.content.Context;

import androidx.datastore.core.DataStore;

import app.api.vouchers.DialogHidden;

import dagger.internal.Preconditions;

public final class AccountDataStoreProvider {
  public static DataStore<DialogHidden> provideAccountDataStore(Context context) {
    return Preconditions.checkNotNullFromProvides(LoginBonusDataStoreProvider.INSTANCE.provide(context));
  }
}
