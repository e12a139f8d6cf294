/*
 * Proto serializer for sign-up promotion settings; the default instance is what the store yields
 * while no file exists. A parse failure is rethrown as a plain Exception, so the read surfaces
 * that error to the caller.
 */
package app.promo.store

import androidx.datastore.core.Serializer
import app.api.vouchers.PromotionSettings
import java.io.InputStream
import java.io.OutputStream

object SignUpPromotionSerializer : Serializer<PromotionSettings> {
    override val defaultValue: PromotionSettings
        get() = PromotionSettings.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): PromotionSettings {
        return try {
            PromotionSettings.parseFrom(input)
        } catch (ex: Exception) {
            throw Exception("Cannot read proto.", ex)
        }
    }

    override suspend fun writeTo(t: PromotionSettings, output: OutputStream) {
        t.writeTo(output)
    }
}
