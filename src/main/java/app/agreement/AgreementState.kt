/*
 * Exposes a preferences DataStore file named agreement_state and the string key agreed_version,
 * under which a version string is kept.
 */
package app.agreement

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

private val Context.agreementStateDataStore: DataStore<Preferences> by preferencesDataStore(name = "agreement_state")
val agreedVersionKey = stringPreferencesKey("agreed_version")

object AgreementStateHolder {
    // Gives callers outside this file access to the store, because the extension property that
    // opens it is private.
    fun getAgreementStateStore(context: Context): DataStore<Preferences> = context.agreementStateDataStore
}
