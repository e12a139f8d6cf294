/*
 * Typed navigation arguments for the create-comment screen, holding one required id that
 * fromBundle reads from a Bundle.
 */
package jp.co.jalvozo.cyvezo.feature.comment

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import jp.co.jalvozo.cyvezo.domain.model.id.Id

data class CreateCommentFragmentArgs(
    val id: Id
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateCommentFragmentArgs {
            // The class loader is set before reading so that a Parcelable Id can be unmarshalled
            // with this app's classes.
            bundle.classLoader = CreateCommentFragmentArgs::class.java.classLoader
            // A missing key fails here, before the type check, so an absent argument is reported
            // as missing.
            if (!bundle.containsKey("id")) {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            // This checks the Id class, not the value, so it gives the same result for every
            // bundle.
            val id = if (Parcelable::class.java.isAssignableFrom(Id::class.java) ||
                Serializable::class.java.isAssignableFrom(Id::class.java)
            ) {
                // A key that is present but holds a null value is rejected as well.
                bundle.get("id") as Id? ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
            } else {
                throw UnsupportedOperationException(
                    Id::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return CreateCommentFragmentArgs(id)
        }
    }
}
