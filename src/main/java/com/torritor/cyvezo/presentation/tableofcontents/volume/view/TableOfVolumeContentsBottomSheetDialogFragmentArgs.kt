/*
 * Holds the two required navigation arguments for the sheet and rebuilds them from a Bundle.
 * fromBundle first sets the class loader, then reads volumeId and readingPosition in that order
 * with the same checks. The key must be present, the type must be Parcelable or Serializable, and
 * the stored value must be non-null. Otherwise it throws, and the first failing argument decides
 * the exception, so with both keys missing the message names volumeId.
 */
package com.torritor.cyvezo.presentation.tableofcontents.volume.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.torritor.cyvezo.domain.model.id.VolumeId
import com.torritor.cyvezo.domain.model.viewer.ReadingPosition
import java.io.Serializable

data class TableOfVolumeContentsBottomSheetDialogFragmentArgs(
    val volumeId: VolumeId,
    val readingPosition: ReadingPosition,
) : NavArgs {
    @Suppress("unchecked_cast", "DEPRECATION", "deprecation")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TableOfVolumeContentsBottomSheetDialogFragmentArgs {
            // Without the class's loader, the Bundle may fail to unparcel the app's own Parcelable
            // types.
            bundle.setClassLoader(TableOfVolumeContentsBottomSheetDialogFragmentArgs::class.java.classLoader)
            val __volumeId : VolumeId?
            if (bundle.containsKey("volumeId")) {
                // Checked against the class at runtime, so if VolumeId is neither type,
                // UnsupportedOperationException is thrown even though the key exists.
                if (Parcelable::class.java.isAssignableFrom(VolumeId::class.java) ||
                            Serializable::class.java.isAssignableFrom(VolumeId::class.java)) {
                    // bundle.get is deprecated, which the suppression above covers, and the cast
                    // throws ClassCastException if the key holds a value of another type.
                    __volumeId = bundle.get("volumeId") as VolumeId?
                } else {
                    throw UnsupportedOperationException(VolumeId::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from a missing key,
                // with its own message.
                if (__volumeId == null) {
                    throw IllegalArgumentException("Argument \"volumeId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"volumeId\" is missing and does not have an android:defaultValue")
            }
            val __readingPosition : ReadingPosition?
            if (bundle.containsKey("readingPosition")) {
                // Applies the same three checks as volumeId, only after volumeId has passed them.
                if (Parcelable::class.java.isAssignableFrom(ReadingPosition::class.java) ||
                            Serializable::class.java.isAssignableFrom(ReadingPosition::class.java)) {
                    __readingPosition = bundle.get("readingPosition") as ReadingPosition?
                } else {
                    throw UnsupportedOperationException(ReadingPosition::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__readingPosition == null) {
                    throw IllegalArgumentException("Argument \"readingPosition\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"readingPosition\" is missing and does not have an android:defaultValue")
            }
            // Both locals are non-null here, because every path that leaves either one null has
            // already thrown.
            return TableOfVolumeContentsBottomSheetDialogFragmentArgs(__volumeId, __readingPosition)
        }
    }
}
