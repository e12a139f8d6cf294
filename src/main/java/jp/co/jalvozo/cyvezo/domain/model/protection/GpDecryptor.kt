/*
 * Decrypts AES-CBC data with PKCS5 padding, using a 48-byte buffer whose first 32 bytes are the
 * key and whose last 16 bytes are the IV.
 */
package jp.co.jalvozo.cyvezo.domain.model.protection

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class GpDecryptor {
	companion object

	data class Key(private val rawValue: String) {
		fun toBytes() = rawValue.toByteArray()

		override fun toString() = rawValue
	}

	class InvalidKeyIvException : Exception()

	fun decrypt(byteArray: ByteArray, keyIv: ByteArray): ByteArray {
		// AESのkey+ivは48bytesであることが期待されている
		if (keyIv.size != 48) {
			throw InvalidKeyIvException()
		}

		// keyとivを分割し、それぞれのcipher用インスタンスを生成する
		val keyBytes = keyIv.copyOfRange(0, 32)
		val ivBytes = keyIv.copyOfRange(32, keyIv.size)
		val secretKey = SecretKeySpec(keyBytes, "AES")
		val iv = IvParameterSpec(ivBytes)
		val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
		cipher.init(Cipher.DECRYPT_MODE, secretKey, iv)

		// 初期化された復号器を用いてデータを復号する
		return cipher.doFinal(byteArray)
	}
}
