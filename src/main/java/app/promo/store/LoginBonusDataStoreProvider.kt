/*
 * Returns the login bonus DataStore for a given Context.
 */
package app.promo.store

import android.content.Context
import androidx.datastore.core.DataStore
import app.api.vouchers.DialogHidden

object LoginBonusDataStoreProvider {

    fun provide(context: Context): DataStore<DialogHidden> = context.loginBonusDataStore

}
