/*
 * Binds app:circularProgress as a percentage: the range is pinned to 0–100, the value is set, then
 * the view is redrawn.
 */
package app.comic

import androidx.databinding.BindingAdapter
import com.torritor.cyvezo.presentation.common.view.progress.CircularProgressView

@BindingAdapter(value = ["app:circularProgress"])
fun CircularProgressView.setCircularProgress(percentage: Int) {
    setMin(0)
    setMax(100)
    setProgress(percentage)
    invalidate()
}
