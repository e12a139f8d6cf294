/*
 * Context and LiveData helpers: a theme colour lookup, a night-mode check, and a LiveData read
 * that throws IllegalStateException when the value is null.
 */
package app.navigation3

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.lifecycle.LiveData

fun <T> T.checkAllMatched() = this

@ColorInt
fun Context.getThemeColor(@AttrRes themeAttrId: Int): Int {
    val args = obtainStyledAttributes(intArrayOf(themeAttrId))
    val color = args.getColor(0, Color.TRANSPARENT)
    // Recycle only after the colour has been read; an attribute that doesn't resolve gives
    // transparent.
    args.recycle()
    return color
}

fun Context.isDarkTheme(): Boolean =
    (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

fun <T> LiveData<T>.requireValue(): T =
    checkNotNull(this.value) {
        "Required value was null."
    }
