package extensions

import android.widget.TextView
import app.di.date
import java.util.Date

/**
 * Sets a date as text the way the "date"/"dateFormat" binding adapter does (yyyy/MM/dd unless a
 * format is given), for rows bound by hand.
 */
fun bindDateText(view: TextView, date: Date?, format: String?) = view.date(date, format)
