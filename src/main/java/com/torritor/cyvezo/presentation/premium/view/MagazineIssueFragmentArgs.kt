/*
 * Rebuilds the typed arguments of a magazine issue screen from a Bundle. Both the label id and the
 * title must be present and non-null. fromBundle checks each key in turn and throws on the first
 * problem, so a caller never gets a partly filled instance.
 */
package com.torritor.cyvezo.presentation.premium.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import java.io.Serializable

public data class MagazineIssueFragmentArgs(
    public val magazineLabelId: MagazineLabelId,
    public val magazineTitle: String
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): MagazineIssueFragmentArgs {
            // The bundle needs this class loader before get() so a Parcelable MagazineLabelId can
            // be unmarshalled from it.
            bundle.setClassLoader(MagazineIssueFragmentArgs::class.java.classLoader)

            val _magazineLabelId : MagazineLabelId?
            if (bundle.containsKey("magazineLabelId")) {
                // The check is made on the declared class, not on the stored value, so an
                // unsupported MagazineLabelId type fails with UnsupportedOperationException before
                // the value is read.
                if (Parcelable::class.java.isAssignableFrom(MagazineLabelId::class.java) ||
                        Serializable::class.java.isAssignableFrom(MagazineLabelId::class.java)) {
                    _magazineLabelId = bundle.get("magazineLabelId") as MagazineLabelId?
                } else {
                    throw UnsupportedOperationException(MagazineLabelId::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null fails like a missing key: both throw
                // IllegalArgumentException, and only the message differs.
                if (_magazineLabelId == null) {
                    throw IllegalArgumentException("Argument \"magazineLabelId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"magazineLabelId\" is missing and does not have an android:defaultValue")
            }

            val _magazineTitle : String?
            if (bundle.containsKey("magazineTitle")) {
                // getString returns null for a null entry, and the check below then rejects it.
                _magazineTitle = bundle.getString("magazineTitle")
                if (_magazineTitle == null) {
                    throw IllegalArgumentException("Argument \"magazineTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"magazineTitle\" is missing and does not have an android:defaultValue")
            }

            return MagazineIssueFragmentArgs(_magazineLabelId, _magazineTitle)
        }
    }
}
