/*
 * Hashes a character sequence to a 64-bit FNV-1a value, one UTF-16 unit per step; null gives 0.
 */
package app.navigation3

fun CharSequence?.fnv1aHash(): Long {
    this ?: return 0

    val length = length
    val FNV_64_PRIME: Long = 0x00000100000001B3
    var hash: Long = -0x340d631b7bdddcdb

    for (i in 0 until length) {
        hash = hash xor get(i).code.toLong()
        hash *= FNV_64_PRIME
    }

    return hash
}
