/*
 * Proto serializer for the login bonus store: reads parse a DialogHidden and writes emit its
 * bytes. Any parse failure becomes a CorruptionException, so the store's corruption handler can
 * substitute the default.
 */
package app.promo.store

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import app.api.vouchers.DialogHidden
import java.io.InputStream
import java.io.OutputStream

object LoginBonusSerializer : Serializer<DialogHidden> {
    override val defaultValue: DialogHidden
        get() = DialogHidden.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): DialogHidden {
        return runCatching {
            DialogHidden.parseFrom(input)
        }.getOrElse {
            throw CorruptionException("Cannot read proto.", it)
        }
    }

    override suspend fun writeTo(t: DialogHidden, output: OutputStream) {
        t.writeTo(output)
    }
}
