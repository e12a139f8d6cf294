/*
 * Holds the one required id argument of the featured series list screen and rebuilds it from a
 * Bundle.
 */
package jp.co.jalvozo.cyvezo.feature.top

import android.os.Bundle
import androidx.navigation.NavArgs

data class FeaturedSeriesListFragmentArgs(val id: String) : NavArgs {

  companion object {
    @JvmStatic

    fun fromBundle(bundle: Bundle): FeaturedSeriesListFragmentArgs { 
        // The class loader is set on the bundle before any value is read from it.
        bundle.setClassLoader(FeaturedSeriesListFragmentArgs::class.java.classLoader)
        // Throws IllegalArgumentException both when the id key is absent and when it holds null,
        // so a built instance always has a non-null id.
        return FeaturedSeriesListFragmentArgs(
            if (bundle.containsKey("id")) {
              bundle.getString("id") ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
            } else {
              throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
        )
    }
  }
}
