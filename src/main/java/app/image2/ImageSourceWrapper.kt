/*
 * Adapts a ContentRequest for Glide. It exposes the request's URI and marks encrypted requests as
 * remote. It also builds RequestOptions that carry the key bytes, offset and seeds under
 * GpDecoderOptions keys for encrypted requests.
 */
package app.image2

import android.net.Uri
import app.image.decode.GpDecoderOptions
import app.image.ContentRequest
import app.image.EncryptedContentRequest
import app.image.PlainUriRequest
import com.bumptech.glide.request.RequestOptions

class ImageSourceWrapper(private val imageSource: ContentRequest) {

    val uri: Uri
        get() = when (imageSource) {
            is PlainUriRequest -> imageSource.uri
            is EncryptedContentRequest -> imageSource.uri
        }

    val isRemote: Boolean
        get() = imageSource is EncryptedContentRequest

    fun toParams(): RequestOptions {
        val p = RequestOptions()
        when (imageSource) {
            is PlainUriRequest -> {
            }
            is EncryptedContentRequest -> {
                val k = GpDecoderOptions
                p.set(k.keyIv, imageSource.key.toBytes())
                p.set(k.offset, imageSource.offset)
                p.set(k.seeds, imageSource.seeds)
            }
        }
        return p
    }
}
