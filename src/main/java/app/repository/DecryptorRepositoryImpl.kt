/*
 * Builds a decryption key from the name of the injected constant store, lazily, when the returned
 * Single is subscribed.
 */
package app.repository

import app.repository3.DecryptionKeyRepository
import io.reactivex.Single
import jp.co.jalvozo.cyvezo.domain.model.protection.GpDecryptor
import repository.NamedItem

/**
 * 定数データストアの値から復号キーを生成するリポジトリ実装。
 */
class DecryptorRepositoryImpl(
    private val constantDataStore: NamedItem
) : DecryptionKeyRepository {
    private fun decoder() = GpDecryptor.Key(constantDataStore.name)
    /**
     * fromCallable runs decoder on each subscription, so every subscriber gets a newly built key.
     */
    override fun fetchDecryptionKey() = Single.fromCallable { decoder() }!!
}
