/*
 * Turns a ZonedDateTime into text with a DateTimeFormatter built from a DateFormat2's pattern or
 * from a raw pattern string, in a given locale that defaults to the device's. The composable
 * versions remember the formatted string keyed on date, pattern and locale, so it is rebuilt only
 * when one of them changes.
 */
package app.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * `DateFormat2.pattern` に応じて [DateTimeFormatter] を作成して返す
 */
fun toFormatter(pattern: DateFormat2, locale: Locale): DateTimeFormatter {
    return ofPatternFormatter(pattern.pattern, locale)
}

/**
 * DateTimeFormatter.ofPattern throws IllegalArgumentException when the pattern string is invalid.
 */
fun ofPatternFormatter(patternString: String, locale: Locale): DateTimeFormatter {
    return DateTimeFormatter.ofPattern(patternString, locale)
}

@Composable
fun formatDateTime(
    dateTime: ZonedDateTime,
    pattern: DateFormat2,
    locale: Locale = Locale.getDefault(),
): String {
    return remember(dateTime, pattern, locale) {
        toFormatter(pattern, locale).format(dateTime)
    }
}

@Composable
fun formatDateTimeWithPattern(
    dateTime: ZonedDateTime,
    patternString: String,
    locale: Locale = Locale.getDefault(),
): String {
    return remember(dateTime, patternString, locale) {
        ofPatternFormatter(patternString, locale).format(dateTime)
    }
}

/** [formatDateTime] called on the date itself, as the series page's DralaTec view does. */
@Composable
fun ZonedDateTime.formatDateTime(pattern: DateFormat2): String =
    formatDateTime(dateTime = this, pattern = pattern)
