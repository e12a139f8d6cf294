/*
 * Builds a schedule update label from an optional interval and an optional weekday, appending 更新
 * to whichever parts are present.
 */
package app.catalog

import format.JapaneseWeekdayFormatter

public object ScheduleLabelFormatter {
    /**
     * 更新スケジュールのラベルを生成する
     * 例:
     *   - formatScheduleLabel("週刊", null) → "週刊更新"
     *   - formatScheduleLabel(null, null) → null
     */
    @JvmStatic
    public fun formatScheduleLabel(intervalLabel: String?, dayOfWeekLabel: String?): String? {
        val normalizedDayOfWeek = dayOfWeekLabel?.let { JapaneseWeekdayFormatter.normalizeWeekday(it) }

        return when {
            intervalLabel == null && normalizedDayOfWeek == null -> null
            intervalLabel != null && normalizedDayOfWeek == null -> "${intervalLabel}更新"
            intervalLabel == null && normalizedDayOfWeek != null -> "${normalizedDayOfWeek}更新"
            else -> "$intervalLabel${normalizedDayOfWeek}更新"
        }
    }
}
