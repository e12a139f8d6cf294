/*
 * Fetches a GpDecryptor key asynchronously, emitting exactly one value or an error.
 */
package app.repository3

import io.reactivex.Single
import jp.co.jalvozo.cyvezo.domain.model.protection.GpDecryptor

interface DecryptionKeyRepository {
    fun fetchDecryptionKey(): Single<GpDecryptor.Key>
}
