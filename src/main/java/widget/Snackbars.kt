package widget

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * A snackbar on [view] with [message], shown for [duration]: a Snackbar.LENGTH_* constant or a
 * time in milliseconds.
 */
fun makeSnackbar(view: View, message: CharSequence, duration: Int): Snackbar =
    Snackbar.make(view, message, duration)

/**
 * The text of a snackbar about one item: [message], then [label] in bold on the next line.
 * An empty label gives the message alone.
 */
fun snackbarMessage(message: String, label: String): CharSequence {
    if (label.isEmpty()) return message
    val builder = SpannableStringBuilder(message).append('\n')
    val start = builder.length
    builder.append(label)
    builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return builder
}
