package app.navigation3

/**
 * The FNV-1a hash of [value], called as a plain function: `fnv1aHash("prefix_" + code)`.
 */
fun fnv1aHash(value: CharSequence?): Long = value.fnv1aHash()
