/*
 * Wraps a raw SKU string and compares it by exact equality.
 */
package app.model.sku

data class Sku(val rawValue: String) {
	fun matches(sku: String) = sku == rawValue
}
