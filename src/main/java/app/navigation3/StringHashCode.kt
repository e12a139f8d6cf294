package app.navigation3

/**
 * A stable item id taken from a fixed name: the String hash code of [value] widened to a Long.
 */
fun stringHashCode(value: String): Long = value.hashCode().toLong()
