/*
 * Holds an optional price in points, compared by value, and pointsAsString yields an empty string
 * when no points are set.
 */
package app.model.value

class Price(private val points: Long?) {
  fun pointsAsString() = points?.toString() ?: ""

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is Price) return false
    if (points != other.points) return false

    return true
  }

  override fun hashCode(): Int = points.hashCode()

  override fun toString(): String {
    return "Price(points=$points)"
  }
}
