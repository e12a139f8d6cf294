/*
 * Keeps a Long reduced by rem 2^32, with shifts and xor that re-wrap their results and equality
 * based on the stored value.
 */
package app.util.uint

import kotlin.math.pow

class UInt32(value: Long) {
  constructor(value: Int) : this(value.toLong())

  companion object {
    private val modulus: Long = 2.0.pow(32).toLong()
  }

  val value: Long = value.rem(modulus)

  /**
   * Bits shifted past 32 are dropped when the result is re-wrapped. For example, 2147483648 shl 1
   * gives 4294967296, which is stored as 0.
   */
  infix fun shl(bitCount: Int) = UInt32(value shl bitCount)

  infix fun shr(bitCount: Int) = UInt32(value ushr bitCount)

  infix fun xor(uint32: UInt32) = UInt32(value.xor(uint32.value))

  override fun equals(other: Any?): Boolean {
    val uint32 = other as? UInt32 ?: return false
    return uint32.value == value
  }

  override fun hashCode(): Int {
    return value.hashCode()
  }

  override fun toString(): String {
    return "$value"
  }
}
