/*
 * Keeps the app's settings in SharedPreferences and presents them as typed values through
 * AppPreferences. Each setting is a private delegate from the LiveShared preference helpers, keyed
 * by a string, with a typed public property or method pair in front of it. Enum settings are
 * stored as their constant names and parsed with valueOf when read. Times are stored as whole
 * epoch seconds, with 0 standing for "unset". The sort option, mission flag and theme are also
 * offered as Flows, built with observePreference(...).toFlow() and mapped to the enum where
 * needed.
 */
package jp.co.jalvozo.cyvezo.data.repository

import android.content.SharedPreferences
import conversion.toFlow
import app.billing2.AppPreferences
import app.magazine.model.DownloadProgresses
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.publisher.PublisherMagazine
import app.mypage.MyPageSortKey
import app.mypage.MyPageTab
import observation.observePreference
import preferences.LiveShared
import preferences.booleanPref
import preferences.intPref
import preferences.longPref
import preferences.nullableStringPref
import preferences.stringPref
import app.common.strings.ThemeMode

class PreferencesRepositoryImpl(
    sharedPreferences: SharedPreferences
) : LiveShared(sharedPreferences), AppPreferences {

    override var version: Int by intPref(0, "version")

    private var _downloadsOrder by stringPref(
        defaultDownloadsOrder.name, key = "downloads_order"
    )
    /**
     * valueOf throws IllegalArgumentException if the stored string names no SortOrder constant,
     * because this getter has no runCatching guard. When the key is absent, the default name of
     * defaultDownloadsOrder is read instead.
     */
    override var downloadsOrder: DownloadProgresses.SortOrder
        get() = DownloadProgresses.SortOrder.valueOf(_downloadsOrder)
        set(order) {
            _downloadsOrder = order.name
        }

    override var isShownUpgradeSuggestion: Boolean by booleanPref(true, key = "upgrade_suggestion")

    // 0 means the value has never been stored
    private var firstLaunchedEpochSeconds by longPref(0L, key = "first_launched_epoch_seconds")
    /**
     * Reads 0 back as Instant.MIN. The setter keeps only whole seconds, so a value of 1.9 s after
     * the epoch is stored as 1. Storing Instant.EPOCH writes 0, which then reads back as
     * Instant.MIN.
     */
    override var firstLaunchedAt: Instant
        get() = if (firstLaunchedEpochSeconds == 0L) Instant.MIN else Instant.ofEpochSecond(
            firstLaunchedEpochSeconds
        )
        set(value) {
            firstLaunchedEpochSeconds = value.epochSecond
        }

    private var lastLaunchedEventSentEpochSeconds by longPref(
        0L,
        key = "last_launched_event_sent_epoch_seconds"
    )

    /**
     * Works like firstLaunchedAt: 0 reads as Instant.MIN, and writes drop any fraction of a
     * second.
     */
    override var lastLaunchedEventSentAt: Instant
        get() = if (lastLaunchedEventSentEpochSeconds == 0L) Instant.MIN else Instant.ofEpochSecond(
            lastLaunchedEventSentEpochSeconds
        )
        set(value) {
            lastLaunchedEventSentEpochSeconds = value.epochSecond
        }

    private var _lastShownMyPageTab by nullableStringPref(
        key = "lastShownMyPageTab"
    )

    /**
     * runCatching turns a stored name that matches no MyPageTab constant into null. So a missing
     * key and an unknown name both read as null.
     */
    override var lastShownMyPageTab: MyPageTab?
        get() = runCatching {  _lastShownMyPageTab?.let(MyPageTab::valueOf) }.getOrNull()
        set(value) {
            _lastShownMyPageTab = value?.name
        }

    private var _lastShownZenvelixMagazineLabel by nullableStringPref(
        key = "lastShownZenvelixMagazineLabel"
    )

    /**
     * Plain class method, not part of AppPreferences. An unknown stored name reads as null, the
     * same as an unset one.
     */
    fun getLastShownZenvelixMagazineLabel(): PublisherMagazine? {
        return runCatching { _lastShownZenvelixMagazineLabel?.let(PublisherMagazine::valueOf) }.getOrNull()
    }

    fun setLastShownZenvelixMagazineLabel(value: PublisherMagazine?) {
        _lastShownZenvelixMagazineLabel = value?.name
    }

    private var _isFirstDiscoverShown by booleanPref(false, key = "isFirstDiscoverShown")

    fun isFirstDiscoverShown() = _isFirstDiscoverShown

    fun setFirstDiscoverShown(value: Boolean) {
        _isFirstDiscoverShown = value
    }

    // 0 means no pause has been recorded
    private var _lastProcessPausedAt by longPref(
        0L, key = "lastProcessPausedAt"
    )

    /**
     * takeIf treats 0 and any negative stored value as "no pause". Setting null writes 0, so the
     * next read also gives null.
     */
    override var lastProcessPausedAt: Instant?
        get() = _lastProcessPausedAt.takeIf { it > 0 }?.let(Instant::ofEpochSecond)
        set(value) {
            _lastProcessPausedAt = value?.epochSecond ?: 0
        }

    private var _isShuffleDiscoverNeeded by booleanPref(false, key = "isShuffleDiscoverNeeded")

    /**
     * Private wrapper. Outside code changes this value only through setShuffleDiscoverNeeded.
     */
    private var shuffleDiscoverNeededFlag: Boolean
        get() = _isShuffleDiscoverNeeded
        set(value) {
            _isShuffleDiscoverNeeded = value
        }

    /**
     * The default "PurchasedAt" has to match a MyPageSortKey constant name, or valueOf throws on a
     * read before any write.
     */
    private var _purchasedSeriesSortOption by stringPref(
        "PurchasedAt", key = "purchased_series_sort_option"
    )
    override var purchasedSeriesSortOption: MyPageSortKey
        get() = MyPageSortKey.valueOf(_purchasedSeriesSortOption)
        set(value) {
            _purchasedSeriesSortOption = value.name
        }

    /**
     * Maps each observed string through valueOf. A name that matches no constant would throw
     * inside the Flow rather than be skipped.
     */
    override val observePurchasedSeriesSortOption: Flow<MyPageSortKey> =
        observePreference(::_purchasedSeriesSortOption)
            .toFlow()
            .map(MyPageSortKey::valueOf)

    private var _isMissionListShown by booleanPref(false, key = "isMissionListShown")

    override var isMissionListShown: Boolean
        get() = _isMissionListShown
        set(value) {
            _isMissionListShown = value
        }

    private var _hasMissionNotification by booleanPref(false, key = "has_mission_notification")
    /**
     * Private wrapper written by setHasMissionNotification. Readers watch the value through
     * observeHasMissionNotification.
     */
    private var missionNotificationFlag: Boolean
        get() = _hasMissionNotification
        set(value) {
            _hasMissionNotification = value
        }

    override val observeHasMissionNotification: Flow<Boolean> =
        observePreference(::_hasMissionNotification)
            .toFlow()

    private var _isStartPageShown by booleanPref(false, key = "isStartPageShown")
    override var isStartPageShown: Boolean
        get() = _isStartPageShown
        set(value) {
            _isStartPageShown = value
        }

    private var _theme by stringPref(ThemeMode.default.name, key = "theme")

    /**
     * ThemeMode.default.name is used while nothing is stored. A stored name that matches no
     * constant makes valueOf throw.
     */
    override var theme: ThemeMode
        get() = ThemeMode.valueOf(_theme)
        set(value) {
            _theme = value.name
        }

    /**
     * Emits the theme parsed from the stored name each time observePreference reports a change to
     * it.
     */
    override val themeObservable: Flow<ThemeMode> =
        observePreference(::_theme).toFlow().map(ThemeMode::valueOf)

    // AppPreferences names these two writes as functions; they go through the properties above.
    override fun setShuffleDiscoverNeeded(value: Boolean) {
        shuffleDiscoverNeededFlag = value
    }

    override fun setHasMissionNotification(value: Boolean) {
        missionNotificationFlag = value
    }
}

// Downloads are listed newest download first until the user picks another order.
private val defaultDownloadsOrder = DownloadProgresses.SortOrder.DownloadedDate
