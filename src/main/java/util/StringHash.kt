package util

/**
 * A stable 64-bit hash of the string (FNV-1a over its UTF-16 code units), for ids that must stay
 * the same across processes, such as pager item ids.
 */
fun String.hash(): Long {
    var h = -0x340d631b7bdddcdbL
    for (c in this) {
        h = h xor c.code.toLong()
        h *= 0x100000001b3L
    }
    return h
}
