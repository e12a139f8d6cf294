package theme

import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import com.google.android.material.color.MaterialColors

/** The colour the view's theme gives [attr]; throws if the theme does not set it. */
@ColorInt
fun View.resolveColor(@AttrRes attr: Int): Int = MaterialColors.getColor(this, attr)
