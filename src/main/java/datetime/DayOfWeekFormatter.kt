package datetime

import android.content.res.Resources
import com.torritor.cyvezo.R
import java.time.DayOfWeek

/** Short weekday labels for tabs ("月" … "日"), read from the app's resources. */
object DayOfWeekFormatter {
    fun format(dayOfWeek: DayOfWeek, resources: Resources): String =
        // The array runs Monday to Sunday, as DayOfWeek.value does (1..7).
        resources.getStringArray(R.array.day_of_week_short)[dayOfWeek.value - 1]
}
