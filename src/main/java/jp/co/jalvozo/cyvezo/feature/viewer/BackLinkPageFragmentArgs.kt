/*
 * Packs and unpacks the three navigation arguments of the back-link page screen (a page, a book
 * and a title) to and from an Android Bundle under the keys "page", "book" and "title". toBundle
 * writes them and fromBundle reads them back, so the two must agree on the keys and on how each
 * type is stored. All three arguments are required and non-null, and fromBundle rejects a Bundle
 * that lacks any key or holds null for it.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.backlink.BackLinkPage
import app.viewer2.ViewerBook
import java.io.Serializable

public data class BackLinkPageFragmentArgs(
  public val page: BackLinkPage,
  public val book: ViewerBook,
  public val title: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The storage method is chosen from the declared class at runtime, and Parcelable is checked
    // first, so a type implementing both interfaces is always written as a Parcelable.
    if (Parcelable::class.java.isAssignableFrom(BackLinkPage::class.java)) {
      result.putParcelable("page", this.page as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BackLinkPage::class.java)) {
      result.putSerializable("page", this.page as Serializable)
    } else {
      throw UnsupportedOperationException(BackLinkPage::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(ViewerBook::class.java)) {
      result.putParcelable("book", this.book as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ViewerBook::class.java)) {
      result.putSerializable("book", this.book as Serializable)
    } else {
      throw UnsupportedOperationException(ViewerBook::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The title is stored as a plain string, and fromBundle reads it back with getString under the
    // same key.
    result.putString("title", this.title)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): BackLinkPageFragmentArgs {
      // This is set before any read so that the app's own Parcelable classes can be resolved when
      // the Bundle unmarshals its contents.
      bundle.classLoader = BackLinkPageFragmentArgs::class.java.classLoader
      val __page : BackLinkPage?
      if (bundle.containsKey("page")) {
        if (Parcelable::class.java.isAssignableFrom(BackLinkPage::class.java) ||
            Serializable::class.java.isAssignableFrom(BackLinkPage::class.java)) {
          // get returns whichever object was stored, so this one cast covers both the Parcelable
          // and the Serializable path taken by toBundle.
          __page = bundle.get("page") as BackLinkPage?
        } else {
          throw UnsupportedOperationException(BackLinkPage::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null fails with a different message from a missing key,
        // so the two cases can be told apart.
        if (__page == null) {
          throw IllegalArgumentException("Argument \"page\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"page\" is missing and does not have an android:defaultValue")
      }
      val __book : ViewerBook?
      if (bundle.containsKey("book")) {
        if (Parcelable::class.java.isAssignableFrom(ViewerBook::class.java) ||
            Serializable::class.java.isAssignableFrom(ViewerBook::class.java)) {
          __book = bundle.get("book") as ViewerBook?
        } else {
          throw UnsupportedOperationException(ViewerBook::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__book == null) {
          throw IllegalArgumentException("Argument \"book\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"book\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      // The checks run in the order page, book, title, so the first missing or null argument in
      // that order is the one reported.
      return BackLinkPageFragmentArgs(__page, __book, __title)
    }
  }
}
