package app.codec

import android.util.Base64

/**
 * Encodes a Play purchase receipt (its original JSON) for the app's server: Base64 of the UTF-8
 * bytes, on one line.
 */
object ReceiptCodec {
    fun encode(receipt: String): String =
        Base64.encodeToString(receipt.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}
