/*
 * Interpolates between two ARGB colors, both defaulting to 0; ratios outside 0..1 are clamped, so
 * 1.5 yields colorTo exactly.
 */
package toolbar

import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import androidx.core.math.MathUtils

class GradientColors(@ColorInt private val colorFrom: Int = 0, @ColorInt private val colorTo: Int = 0) {

    @ColorInt
    fun blend(ratio: Float): Int {
        return ColorUtils.blendARGB(colorFrom, colorTo, MathUtils.clamp(ratio, 0f, 1f))
    }

}
