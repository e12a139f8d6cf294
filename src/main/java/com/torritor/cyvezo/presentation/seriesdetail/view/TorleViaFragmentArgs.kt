/*
 * Carries the one required author argument for a navigation destination and rebuilds it from a
 * Bundle. fromBundle reads the "author" key and throws if the key is absent, the type is neither
 * Parcelable nor Serializable, or the value is null. Equality, hashing and printing all depend on
 * that one field.
 */
package com.torritor.cyvezo.presentation.seriesdetail.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.torritor.cyvezo.domain.model.gen.AuthorModel
import java.io.Serializable

class TorleViaFragmentArgs(
    val author: AuthorModel
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TorleViaFragmentArgs {
            // The class loader is set before reading so the Bundle can unmarshal the stored
            // AuthorModel with this app's classes.
            bundle.classLoader = TorleViaFragmentArgs::class.java.classLoader
            val __author : AuthorModel?
            if (bundle.containsKey("author")) {
                // This checks only the declared AuthorModel type, so it gives the same result on
                // every call.
                if (Parcelable::class.java.isAssignableFrom(AuthorModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(AuthorModel::class.java)) {
                    __author = bundle.get("author") as AuthorModel?
                } else {
                    throw UnsupportedOperationException(AuthorModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, just like a missing key.
                if (__author == null) {
                    throw IllegalArgumentException("Argument \"author\" is marked as non-null" +
                            " but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"author\" is missing and does" +
                        " not have an android:defaultValue")
            }
            return TorleViaFragmentArgs(__author)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is TorleViaFragmentArgs) return false
        if (author != other.author) return false
        return true
    }

    override fun hashCode(): Int {
        return author.hashCode()
    }

    override fun toString(): String {
        return "TorleViaFragmentArgs(" +
                "author=$author" +
                ")"
    }
}
