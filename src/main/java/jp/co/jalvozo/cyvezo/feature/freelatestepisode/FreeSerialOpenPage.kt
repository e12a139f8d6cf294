/*
 * Maps a stored free-serial open-page setting to the page the UI should open, which is one of
 * seven weekday pages or the magazine page. The week setting gives null, so callers must handle
 * the case where no single page is chosen.
 */
package jp.co.jalvozo.cyvezo.feature.freelatestepisode

import jp.co.jalvozo.cyvezo.domain.model.freeserial.FreeSerialOpenPageType

// ページ設定をUI用のデータとして扱いやすいようにマッピングするためのクラス
sealed class FreeSerialOpenPage {
    data class DayOfWeekPage(val dayOfWeek: java.time.DayOfWeek) : FreeSerialOpenPage()
    object MagazinePage : FreeSerialOpenPage()

    companion object {
        /**
         * This short factory only wraps the value in DayOfWeekPage, so each weekday branch below
         * stays brief.
         */
        private fun DayOfWeek(value: java.time.DayOfWeek) = DayOfWeekPage(value)


        fun fromPageType(type: FreeSerialOpenPageType): FreeSerialOpenPage? {
            // The when has no else branch. Adding a FreeSerialOpenPageType constant therefore
            // stops compilation until the new constant is mapped here.
            return when (type) {
                // For example, fromPageType(week) returns null, while fromPageType(friday) returns
                // DayOfWeekPage(FRIDAY).
                FreeSerialOpenPageType.week -> null
                FreeSerialOpenPageType.monday -> DayOfWeek(java.time.DayOfWeek.MONDAY)
                FreeSerialOpenPageType.tuesday -> DayOfWeek(java.time.DayOfWeek.TUESDAY)
                FreeSerialOpenPageType.wednesday -> DayOfWeek(java.time.DayOfWeek.WEDNESDAY)
                FreeSerialOpenPageType.thursday -> DayOfWeek(java.time.DayOfWeek.THURSDAY)
                FreeSerialOpenPageType.friday -> DayOfWeek(java.time.DayOfWeek.FRIDAY)
                FreeSerialOpenPageType.saturday -> DayOfWeek(java.time.DayOfWeek.SATURDAY)
                FreeSerialOpenPageType.sunday -> DayOfWeek(java.time.DayOfWeek.SUNDAY)
                FreeSerialOpenPageType.magazine -> MagazinePage
            }
        }
    }
}
