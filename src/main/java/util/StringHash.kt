package util

import app.navigation3.fnv1aHash

/**
 * A stable 64-bit hash of the string (the app's FNV-1a), for ids that must stay the same across
 * processes, such as pager item ids.
 */
fun String.hash(): Long = fnv1aHash()
