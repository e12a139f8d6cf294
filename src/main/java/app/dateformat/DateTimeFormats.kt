/*
 * Builds each formatter once, when the object is first used, and returns that same instance from
 * its getter on every access.
 */
package app.dateformat

import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * 日時・日付の DateTimeFormatter をアプリ内で共有する定数。
 *
 * - [dateTimeFormatter]: "yyyy/MM/dd HH:mm"
 * - [dateFormatter]:     "yyyy/MM/dd"
 *
 * すべて [Locale.JAPAN] 固定。
 */
object DateTimeFormats {
    private val DATE_TIME_FORMATTER: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm", Locale.JAPAN)

    private val DATE_FORMATTER: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy/MM/dd", Locale.JAPAN)

    /**
     * DateTimeFormatter is immutable, so one shared instance can serve all callers without
     * locking.
     */
    val dateTimeFormatter: DateTimeFormatter
        get() = DATE_TIME_FORMATTER

    val dateFormatter: DateTimeFormatter
        get() = DATE_FORMATTER
}
