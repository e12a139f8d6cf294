package feedback

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

/** [title] in bold, then [message] on the next line. An empty title gives the message alone. */
fun titledText(title: String, message: String): CharSequence {
    if (title.isEmpty()) return message
    val builder = SpannableStringBuilder(title)
    builder.setSpan(StyleSpan(Typeface.BOLD), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return builder.append('\n').append(message)
}
