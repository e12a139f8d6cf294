/*
 * Declares a contract for app settings: read-write properties for theme, download sort order,
 * launch and pause timestamps, my-page sort and tab, a version number and several shown-once
 * flags. Theme, purchased-series sort and the mission-notification flag also expose a Flow for
 * observing changes.
 */
package app.billing2

import app.magazine.model.DownloadProgresses
import kotlinx.coroutines.flow.Flow
import app.mypage.MyPageSortKey
import app.mypage.MyPageTab
import app.common.strings.ThemeMode
import java.time.Instant

interface AppPreferences {
    var theme: ThemeMode
    val themeObservable: Flow<ThemeMode>

    var downloadsOrder: DownloadProgresses.SortOrder

    var lastProcessPausedAt: Instant?

    var lastLaunchedEventSentAt: Instant

    var firstLaunchedAt: Instant

    val observePurchasedSeriesSortOption: Flow<MyPageSortKey>
    var purchasedSeriesSortOption: MyPageSortKey
    var lastShownMyPageTab: MyPageTab?

    var version: Int

    var isMissionListShown: Boolean
    var isStartPageShown: Boolean
    var isShownUpgradeSuggestion: Boolean

    /**
     * Write-only here; the value is read back only through observeHasMissionNotification.
     */
    fun setHasMissionNotification(value: Boolean)

    val observeHasMissionNotification: Flow<Boolean>

    fun setShuffleDiscoverNeeded(value: Boolean)
}
