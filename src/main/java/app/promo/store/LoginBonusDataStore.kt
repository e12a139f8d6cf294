/*
 * Declares a Context-scoped DataStore kept in login_bonus.pb; if the file can't be read, it is
 * replaced with a default DialogHidden instead of failing the read.
 */
package app.promo.store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStore
import app.api.vouchers.DialogHidden

val Context.loginBonusDataStore: DataStore<DialogHidden> by dataStore(
    fileName = "login_bonus.pb",
    serializer = LoginBonusSerializer,
    corruptionHandler = ReplaceFileCorruptionHandler(
        produceNewData = { DialogHidden.getDefaultInstance() }
    )
)
