/*
 * Checks normalizeWeekday: a label made only of full weekday names loses each trailing 日 (月曜日木曜日
 * becomes 月曜木曜), while a label with other text, such as 毎週月曜日, or one already short comes back
 * unchanged.
 */
package format

import org.junit.Assert.assertEquals
import org.junit.Test

class JapaneseWeekdayFormatterTest {

    @Test
    fun shortensEveryWeekdayOnlyWhenTheLabelIsMadeOfWeekdays() {
        assertEquals("月曜", JapaneseWeekdayFormatter.normalizeWeekday("月曜日"))
        assertEquals("月曜木曜", JapaneseWeekdayFormatter.normalizeWeekday("月曜日木曜日"))
        assertEquals("毎週月曜日", JapaneseWeekdayFormatter.normalizeWeekday("毎週月曜日"))
        assertEquals("月曜", JapaneseWeekdayFormatter.normalizeWeekday("月曜"))
    }
}
