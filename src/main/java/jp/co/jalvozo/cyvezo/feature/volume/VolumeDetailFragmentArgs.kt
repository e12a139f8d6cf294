/*
 * Rebuilds the volume detail screen's one navigation argument from a Bundle. It throws
 * IllegalArgumentException when "volumeId" is absent or null, so a built instance always holds a
 * non-null id.
 */
package jp.co.jalvozo.cyvezo.feature.volume

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.navigation.NavArgs

public data class VolumeDetailFragmentArgs(
  @SuppressLint("UnknownNullness")
  public val volumeId: String
) : NavArgs {
  public companion object {
    @JvmStatic
    @SuppressLint("DiscouragedApi")
    @Suppress("DEPRECATION")
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public fun fromBundle(bundle: Bundle): VolumeDetailFragmentArgs {
      bundle.setClassLoader(VolumeDetailFragmentArgs::class.java.classLoader)
      val __volumeId : String?
      if (bundle.containsKey("volumeId")) {
        __volumeId = bundle.getString("volumeId")
        // A key that is present but maps to null is rejected apart from a missing key, so each
        // case gives its own message.
        if (__volumeId == null) {
          throw IllegalArgumentException("Argument \"volumeId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"volumeId\" is missing and does not have an android:defaultValue")
      }
      return VolumeDetailFragmentArgs(__volumeId)
    }
  }
}
