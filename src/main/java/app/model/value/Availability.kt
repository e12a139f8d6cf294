/*
 * Wraps a single Boolean availability flag as a value object whose equality, hash and string form
 * all follow that flag alone.
 */
package app.model.value

class Availability(private val rawValue: Boolean) {
  val isAvailable: Boolean
    get() = rawValue

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is Availability) return false
    if (rawValue != other.rawValue) return false

    return true
  }

  override fun hashCode(): Int = rawValue.hashCode()

  override fun toString(): String {
    return "Availability(rawValue=$rawValue)"
  }
}
