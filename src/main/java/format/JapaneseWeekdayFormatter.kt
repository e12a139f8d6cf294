/*
 * Shortens every "曜日" to "曜" in a string made solely of weekday names, and returns any other
 * string unchanged.
 */
package format

object JapaneseWeekdayFormatter {
    fun normalizeWeekday(dayOfWeek: String): String {
        val pattern = Regex("^((日|月|火|水|木|金|土)曜日)+$")
        val result = pattern.matchEntire(dayOfWeek)
        if (result != null) {
            // 最後に一致した「〇曜日」を「〇曜」に短縮し、それより前の部分は再帰的に処理する。
            return result.groups[2]?.let {
                val weekday = it.value + "曜"
                // Example: for "月曜日火曜日" the last group "火" starts at index 3, so "月曜日" recurses to
                // "月曜", giving "月曜火曜".
                val remaining = dayOfWeek.substring(0, it.range.first)
                if (remaining.isEmpty()) {
                    weekday
                } else {
                    normalizeWeekday(remaining) + weekday
                }
            } ?: dayOfWeek
        } else {
            return dayOfWeek
        }
    }
}
