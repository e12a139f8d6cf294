/*
 * Holds the sign-up promotion DataStore, kept in sign_up_promotion.pb, as a private Context
 * extension; unlike the other two stores, it sets no corruption handler.
 */
package app.promo.store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import app.api.vouchers.PromotionSettings

object SignUpPromotionDataStoreProvider {

    private val Context.dataStore: DataStore<PromotionSettings> by dataStore(
        fileName = "sign_up_promotion.pb",
        serializer = SignUpPromotionSerializer,

        )

    fun getSignUpPromotionDataStore(context: Context): DataStore<PromotionSettings> = context.dataStore
}
