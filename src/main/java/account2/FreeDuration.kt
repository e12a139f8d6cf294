/*
 * Wraps a private text value that has no public accessor.
 */
package account2

data class FreeDuration(private val text: String)
