/*
 * Converts the one required navigation argument, the magazine database id, between a Bundle and a
 * typed value, so fromBundle(args.toBundle()) gives back an equal object.
 */
package jp.co.jalvozo.cyvezo.feature.zenvelix

import android.os.Bundle
import androidx.navigation.NavArgs

data class ZenvelixLatestMagazineFragmentArgs(
  val magazineDatabaseId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("magazineDatabaseId", this.magazineDatabaseId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ZenvelixLatestMagazineFragmentArgs {
      bundle.setClassLoader(ZenvelixLatestMagazineFragmentArgs::class.java.classLoader)
      val __magazineDatabaseId : String?
      if (bundle.containsKey("magazineDatabaseId")) {
        __magazineDatabaseId = bundle.getString("magazineDatabaseId")
        if (__magazineDatabaseId == null) {
          throw IllegalArgumentException("Argument \"magazineDatabaseId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"magazineDatabaseId\" is missing and does not have an android:defaultValue")
      }
      return ZenvelixLatestMagazineFragmentArgs(__magazineDatabaseId)
    }
  }
}
