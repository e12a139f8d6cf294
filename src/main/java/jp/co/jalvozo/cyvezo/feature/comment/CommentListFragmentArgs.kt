/*
 * Reads the comment list screen's navigation arguments from a Bundle into a typed holder.
 * fromBundle requires an "id" entry of type Id and throws instead of returning a holder with a
 * missing value.
 */
package jp.co.jalvozo.cyvezo.feature.comment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.co.jalvozo.cyvezo.domain.model.id.Id

data class CommentListFragmentArgs(val id: Id) : NavArgs {
  /** The commented episode's id, under the name the list screen reads. */
  val commentId: Id get() = id

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CommentListFragmentArgs {
      var __id : Id?
      bundle.classLoader = CommentListFragmentArgs::class.java.classLoader
      if (bundle.containsKey("id")) {
        if (!Parcelable::class.java.isAssignableFrom(Id::class.java) &&
            !Serializable::class.java.isAssignableFrom(Id::class.java)
        ) {
          throw UnsupportedOperationException(Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, just as a missing key is, though with
        // a different message.
        __id = bundle.get("id") as Id?
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return CommentListFragmentArgs(__id)
    }
  }
}
