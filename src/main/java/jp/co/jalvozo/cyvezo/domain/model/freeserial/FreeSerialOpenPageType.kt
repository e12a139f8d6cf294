/*
 * Lists the free-serial listing pages: one per weekday, plus week and magazine. fromDayOfWeek maps
 * a java.time DayOfWeek to the matching weekday constant and never returns week or magazine.
 */
package jp.co.jalvozo.cyvezo.domain.model.freeserial

import java.time.DayOfWeek

/**
 * 無料連載開閉ページ (無料連載作品一覧ページ)
 */
enum class FreeSerialOpenPageType {
    week,
    monday,
    tuesday,
    wednesday,
    thursday,
    friday,
    saturday,
    sunday,
    magazine;

    companion object {
        fun fromDayOfWeek(dayOfWeek: DayOfWeek) = when (dayOfWeek) {
            DayOfWeek.MONDAY -> monday
            DayOfWeek.TUESDAY -> tuesday
            DayOfWeek.WEDNESDAY -> wednesday
            DayOfWeek.THURSDAY -> thursday
            DayOfWeek.FRIDAY -> friday
            DayOfWeek.SATURDAY -> saturday
            DayOfWeek.SUNDAY -> sunday
        }
    }
}
