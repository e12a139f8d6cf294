/*
 * Holds one optional navigation argument, type, and rebuilds it from a Bundle through fromBundle
 * for the Navigation library.
 */
package jp.co.jalvozo.cyvezo.feature.campaign

import android.os.Bundle
import androidx.navigation.NavArgs

data class FreeSeriesContainerFragmentArgs(
  val type: String? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FreeSeriesContainerFragmentArgs {
      bundle.setClassLoader(FreeSeriesContainerFragmentArgs::class.java.classLoader)
      val __type : String?
      if (bundle.containsKey("type")) {
        __type = bundle.getString("type")
      } else {
        __type = null
      }
      return FreeSeriesContainerFragmentArgs(__type)
    }
  }
}
