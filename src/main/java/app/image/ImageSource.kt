/*
 * Converts a page's ContentRequest to and from a parcelable form that can be saved with the
 * fragment state. from picks the subclass that matches the request's kind, and toContentRequest
 * rebuilds the request. Encrypted requests keep their key as text and their four seeds as a
 * LongArray in x, y, z, w order.
 */
package app.image

import android.net.Uri
import android.os.Parcelable
import jp.co.jalvozo.cyvezo.domain.model.protection.GpDecryptor
import jp.co.jalvozo.cyvezo.domain.model.protection.RandomGenerator
import kotlinx.parcelize.Parcelize

/**
 * The parcelable form of a page's [ContentRequest], so viewer pages can be saved with the
 * fragment state and rebuilt as the same request.
 */
sealed class ImageSource : Parcelable {
    abstract fun toContentRequest(): ContentRequest

    @Parcelize
    data class PlainUri(val uri: Uri) : ImageSource() {
        override fun toContentRequest(): ContentRequest = PlainUriRequest(uri)
    }

    @Parcelize
    data class EncryptedContent(
        val uri: Uri,
        val key: String,
        val seeds: LongArray,
        val offset: Int,
    ) : ImageSource() {
        /**
         * Reads seeds at indices 0 to 3, so the array needs at least four values, in the order
         * that from writes them.
         */
        override fun toContentRequest(): ContentRequest = EncryptedContentRequest(
            uri,
            GpDecryptor.Key(key),
            RandomGenerator.Seeds(seeds[0], seeds[1], seeds[2], seeds[3]),
            offset,
        )
    }

    companion object {
        /**
         * The key is stored with toString and read back through GpDecryptor.Key(key).
         */
        fun from(request: ContentRequest): ImageSource = when (request) {
            is PlainUriRequest -> PlainUri(request.uri)
            is EncryptedContentRequest -> EncryptedContent(
                request.uri,
                request.key.toString(),
                request.seeds.let { longArrayOf(it.x.value, it.y.value, it.z.value, it.w.value) },
                request.offset,
            )
        }
    }
}
