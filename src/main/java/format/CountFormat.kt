package format

import android.widget.TextView
import java.text.NumberFormat

/** Shows [count] with the locale's grouping separators, e.g. 12345 as "12,345". */
fun TextView.bindCountFormatted(count: Long) {
    text = NumberFormat.getIntegerInstance().format(count)
}
