/*
 * Proto serializer for the in-app review store: reads parse a ReviewRequest and writes emit its
 * bytes. Any parse failure becomes a CorruptionException, which lets the store's
 * ReplaceFileCorruptionHandler substitute the default.
 */
package app.promo.store

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import app.api.vouchers.ReviewRequest
import java.io.InputStream
import java.io.OutputStream

object InAppReviewSerializer : Serializer<ReviewRequest> {
    override val defaultValue: ReviewRequest
        get() = ReviewRequest.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): ReviewRequest {
        return runCatching {
            ReviewRequest.parseFrom(input)
        }.getOrElse {
            throw CorruptionException("Cannot read proto.", it)
        }
    }

    override suspend fun writeTo(t: ReviewRequest, output: OutputStream) {
        t.writeTo(output)
    }
}
