/*
 * Converts dp counts and dimension resource ids into whole pixel values; the two public functions
 * only hand off to private Resources extensions that do the math or the lookup.
 */
package app.view

import android.content.res.Resources

import kotlin.math.floor

internal object DimensionUtils {
    internal fun dpToPx(
        resources: Resources,
        dp: Int,
    ): Int {
        return resources.toPixelsFromDp(dp)
    }

    internal fun resToPx(
        resources: Resources,
        resId: Int,
    ): Int {
        return resources.toPixelsFromResource(resId)
    }

    private fun Resources.toPixelsFromDp(dp: Int): Int {
        val scale = displayMetrics.density
        // Floors instead of rounding: at density 2.75, 5 dp gives 13.75 and becomes 13 px.
        return floor(scale * dp).toInt()
    }

    private fun Resources.toPixelsFromResource(resId: Int): Int {
        // Id 0 yields 0 px without a resource lookup.
        return if (resId != 0) {
            getDimensionPixelOffset(resId)
        } else {
            0
        }
    }
}
