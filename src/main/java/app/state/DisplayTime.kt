/*
 * Wraps a millisecond timestamp, given directly or parsed from a date-time string, and treats the
 * sentinel date as no date, so toDate returns null, format returns an empty string and hasDate
 * returns false; any other time is formatted with a pattern taken from a string resource.
 */
package app.state

import android.content.Context
import android.text.format.DateFormat
import java.util.Date
import jp.co.jalvozo.cyvezo.domain.model.time.DateString
import jp.co.jalvozo.cyvezo.domain.model.time.DateTimeString
import app.common.strings.StringIds

class DisplayTime(private val timeMillis: Long) {
    companion object {
        // Sentinel date that stands for "no date set"
        private val UNSET_DATE = DateString("1900-01-01").toDate()
    }

    constructor(dateTimeString: String) : this(DateTimeString(dateTimeString).toDate().time)

    fun toDate(): Date? =
        Date(timeMillis).let {
            // Only an exact millisecond match with the sentinel counts as unset.
            if (it != UNSET_DATE) it else null
        }

    fun format(context: Context): String {
        val date = toDate()
        if (date == null) {
            return ""
        }

        val pattern = context.getString(StringIds.dateTimeFormat)
        return DateFormat.format(pattern, date).toString()
    }

    fun hasDate(): Boolean =
        toDate() != null
}
