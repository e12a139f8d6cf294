/*
 * Undoes a seeded section shuffle. It cuts the input into 16 equal sections and rebuilds a
 * permutation of 0..15 with a RandomGenerator made from the seeds. It then reorders the sections
 * by the inverse of that permutation, joins them, and strips trailing zero bytes. The same seeds
 * always give the same permutation.
 */
package jp.co.jalvozo.cyvezo.domain.model.protection

class GpDecoder(
	private val randomProvider: RandomGenerator.RandomGeneratorFactory,
) {
	class InvalidByteArrayLengthException : Exception()

	fun decode(byteArray: ByteArray, seeds: RandomGenerator.Seeds): ByteArray {
		/**
		 * For example, 32 bytes give 2-byte sections starting at 0, 2, ..., 30.
		 */
		if (byteArray.size % 16 != 0) {
			throw InvalidByteArrayLengthException()
		}

		val sectionLength = byteArray.size / 16
		val sectionStartIndices = (0..15).map { it * sectionLength }
		// バイト列を16個のセクションに区切る
		val sections = sectionStartIndices
			.map { byteArray.copyOfRange(it, it + sectionLength) }

		// セクションの数だけ数列を作り、それをランダムにシャッフルする
		val mutableIndices = (0..15).toMutableList()
		val randomNumberGenerator = randomProvider.create(seeds)
		// swapするターゲットのインデックス
		(0..15)
			.map { it + 1 }
			.dropLast(1)
			.reversed()
			.forEach { copiedMaxIndex ->
				val swapTargetIndex = (randomNumberGenerator.next().value % copiedMaxIndex).toInt()
				val temp = mutableIndices[copiedMaxIndex]
				mutableIndices[copiedMaxIndex] = mutableIndices[swapTargetIndex]
				mutableIndices[swapTargetIndex] = temp
			}
		// セクションを並び変える用の数列を作る
		val transformIndices = (0..15).map { mutableIndices.indexOf(it) }
		val transformedSections = transformIndices.map { sections[it] }
		// セクションを結合
		val decryptedByteArray = transformedSections.flatMap { it.toList() }.toByteArray()

		// 末尾に連続する0を除去
		val numberOfContinuousZero = decryptedByteArray.reversed().indexOfFirst { it != 0.toByte() }
		return decryptedByteArray.copyOfRange(0, decryptedByteArray.size - numberOfContinuousZero)
	}
}
