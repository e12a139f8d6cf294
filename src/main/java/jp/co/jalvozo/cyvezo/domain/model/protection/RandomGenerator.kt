/*
 * Produces a deterministic sequence of 32-bit values from four seed words. Each next call mixes
 * the oldest state word with shifts and XORs, moves the other words down one place, and returns
 * the new last word. Seeds groups the four values, and RandomGeneratorFactory builds generators
 * from them.
 */
package jp.co.jalvozo.cyvezo.domain.model.protection

import app.util.uint.UInt32
import com.torritor.cyvezo.domain.model.exception.UnexpectedFormatException

class RandomGenerator(
	x: UInt32,
	y: UInt32,
	z: UInt32,
	w: UInt32,
) {
	private var state0 = x
	private var state1 = y
	private var state2 = z
	private var state3 = w

	constructor(seeds: Seeds) : this(seeds.x, seeds.y, seeds.z, seeds.w)

	fun next(): UInt32 {
		// v is the oldest word XORed with its own left shift by 11; it is folded into the new
		// state3 below.
		val v = state0 xor (state0 shl 11)
		state0 = state1
		state1 = state2
		val w = state3
		state2 = w
		state3 = w xor (w shr 19) xor (v xor (v shr 8))
		return state3
	}

	interface RandomGeneratorFactory {
		fun create(seeds: Seeds): RandomGenerator
	}

	data class Seeds(
		val x: UInt32,
		val y: UInt32,
		val z: UInt32,
		val w: UInt32,
	) {
		constructor(x: Int, y: Int, z: Int, w: Int) : this(UInt32(x), UInt32(y), UInt32(z), UInt32(w))

		constructor(x: Long, y: Long, z: Long, w: Long) : this(UInt32(x), UInt32(y), UInt32(z), UInt32(w))

		companion object {
			// 4桁の数字それぞれを x, y, z, w のシードとして使う
			@Throws(UnexpectedFormatException::class)
			fun fromKitsuneId(kitsuneId: String): Seeds {
				// For example, "1234" gives x=1, y=2, z=3, w=4; a length other than 4, or any
				// character that does not parse as an Int, throws UnexpectedFormatException.
				if (kitsuneId.length != 4) {
					throw UnexpectedFormatException()
				}
				val digits = kitsuneId.map { it.toString().toIntOrNull() ?: throw UnexpectedFormatException() }
				return Seeds(digits[0], digits[1], digits[2], digits[3])
			}
		}
	}
}
