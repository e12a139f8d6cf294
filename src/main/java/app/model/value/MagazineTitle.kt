/*
 * Wraps a magazine title string as a value object that is equal and hashed by its text, and value
 * and rawValue return the same string.
 */
package app.model.value

class MagazineTitle(val rawValue: String) {
  /** The title text. */
  val value: String get() = rawValue

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is MagazineTitle) return false
    if (rawValue != other.rawValue) return false

    return true
  }

  override fun hashCode(): Int = rawValue.hashCode()

  override fun toString(): String {
    return "MagazineTitle(rawValue=$rawValue)"
  }
}
