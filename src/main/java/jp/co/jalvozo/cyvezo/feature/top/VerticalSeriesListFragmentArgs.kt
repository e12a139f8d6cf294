/*
 * Holds the navigation argument type for the vertical series list screen, defaulting to
 * VerticalSeriesListType.ticket. fromBundle rebuilds it from a Bundle, and equals, hashCode and
 * toString depend on type alone.
 */
package jp.co.jalvozo.cyvezo.feature.top

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.co.jalvozo.cyvezo.domain.model.top.VerticalSeriesListType

class VerticalSeriesListFragmentArgs(
  val type: VerticalSeriesListType = VerticalSeriesListType.ticket
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VerticalSeriesListFragmentArgs {
      // Lets the Bundle unmarshal values using this class's class loader.
      bundle.setClassLoader(VerticalSeriesListFragmentArgs::class.java.classLoader)
      val __type : VerticalSeriesListType?
      if (bundle.containsKey("type")) {
        // The cast is tried only when the type is Parcelable or Serializable, and enums are
        // Serializable; any other type throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(VerticalSeriesListType::class.java) ||
            Serializable::class.java.isAssignableFrom(VerticalSeriesListType::class.java)) {
          __type = bundle.get("type") as VerticalSeriesListType?
        } else {
          throw UnsupportedOperationException(VerticalSeriesListType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but null is rejected, while a missing key falls back to ticket.
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        __type = VerticalSeriesListType.ticket
      }
      return VerticalSeriesListFragmentArgs(__type)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as VerticalSeriesListFragmentArgs

    if (type != other.type) return false

    return true
  }

  override fun hashCode(): Int {
    var result = type.hashCode()
    return result
  }

  override fun toString(): String {
    return "VerticalSeriesListFragmentArgs(type=$type)"
  }
}
