/*
 * Holds one titled page of items, and only items is readable from outside.
 */
package app.model.value

open class ItemPage<T>(private val title: String, items: List<T>, private val hasMore: Boolean) {
  val items: List<T> = items
}
