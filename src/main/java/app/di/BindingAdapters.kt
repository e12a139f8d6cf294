/*
 * Data binding adapters that generated binding code calls through the annotated attribute names,
 * setting view clipping, grouped counts, dates and page-count text, plus helpers that turn
 * animation callbacks into optional lambdas and add a disposable to a composite.
 */
@file:JvmName("BindingAdapters")

package app.di

import android.text.format.DateFormat
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import androidx.databinding.BindingAdapter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.view.StringIds
import java.text.DecimalFormat
import java.util.Date

fun Animation.setAnimationListeners(
    onEnd: ((Animation?) -> Unit)? = null,
    onRepeat: ((Animation?) -> Unit)? = null,
    onStart: ((Animation?) -> Unit)? = null
) {
    // A null lambda makes that callback a no-op, and this replaces any listener already set on the
    // animation.
    this.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {
            onRepeat?.invoke(animation)
        }

        override fun onAnimationEnd(animation: Animation?) {
            onEnd?.invoke(animation)
        }

        override fun onAnimationStart(animation: Animation?) {
            onStart?.invoke(animation)
        }
    })
}

@BindingAdapter("clipToOutline")
@JvmName("bindClipToOutline")
fun View.clipToOutline(clipToOutline: Boolean) {
    this.clipToOutline = clipToOutline
}

@BindingAdapter("countStr")
fun TextView.countStr(count: Long) {
    // For example 1234567 becomes 1,234,567 in an English locale.
    val decimalFormat = DecimalFormat("#,###,###")
    this.text = decimalFormat.format(count)
}

@BindingAdapter(value = ["date", "dateFormat"], requireAll = false)
fun TextView.date(date: Date?, format: String?) {
    date?.let {
        this.text = DateFormat.format(format ?: "yyyy/MM/dd", it)
    } ?: let {
        this.text = null
    }
}

@BindingAdapter("magazinePageCountText")
fun TextView.magazinePageCountText(count: Int) {
    when (count) {
        0 -> text = resources.getString(StringIds.countEmpty)
        else -> text = resources.getString(StringIds.countFormat, count)
    }
}

fun Disposable.applyTo(container: CompositeDisposable) {
    container.add(this)
}
