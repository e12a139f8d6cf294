/*
 * Image request for encrypted content at uri, carrying the GpDecryptor key, RandomGenerator seeds
 * and an offset.
 */
package app.image

import android.net.Uri
import jp.co.jalvozo.cyvezo.domain.model.protection.GpDecryptor
import jp.co.jalvozo.cyvezo.domain.model.protection.RandomGenerator

class EncryptedContentRequest(val uri: Uri, val key: GpDecryptor.Key, val seeds: RandomGenerator.Seeds, val offset: Int) : ContentRequest()
