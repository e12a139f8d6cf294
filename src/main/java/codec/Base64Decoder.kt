/*
 * Decodes Base64 bytes with Android's default flags as a ByteTransform step.
 */
package codec

import android.util.Base64
import app.codec.ByteTransform

class Base64Decoder : ByteTransform {
    override fun transform(byteArray: ByteArray): ByteArray {
        return Base64.decode(byteArray, Base64.DEFAULT)
    }
}
