/*
 * Holds a user's premium subscription state and derives platform and course answers from it. The
 * raw platform string is matched against Platform ids, and the active plan is looked up in the
 * course list. canAccess is true during a trial, or when the user is on Android (or the platform
 * is unknown) and the requested plan differs from the active one. For example, an iOS subscriber
 * outside a trial gets false, so the upgrade suggestion is suppressed.
 */
package account2

import android.content.Context
import androidx.annotation.StringRes
import app.billing.model.PaymentStatus
import app.common.strings.StringIds
import java.time.LocalDate

/**
 * プレミアムコースのステータス
 */
data class PremiumStatus(
    val activeCourseId: SubscriptionPlan?,
    /** 解約可能か */
    val canCancel: Boolean,
    /** 申し込み可能か */
    val canStart: Boolean,
    val expiresAt: LocalDate?,
    /** プレミアムユーザーか */
    val isActive: Boolean,
    /** 初月無料か */
    val isFirstMonthFree: Boolean,
    /** プレミアムコース一覧 */
    val premiumCourses: CourseList,
    /** 解約申し込み中か */
    val willCancel: Boolean,
    /** プラットフォーム */
    private val platform: String?,
    /** Google Payment の State */
    val googlePaymentState: PaymentStatus?,
    val isTrialOngoing: Boolean,
) {

    /**
     * Null when no plan is active or when the course list has no entry for the active plan.
     */
    val activeCourse: PremiumCourse?
        get() = activeCourseId?.let { premiumCourses.lookup(it) }

    /** Android で現在有効なコースか */
    val isOnAndroid: Boolean
        get() = currentPlatform == null || currentPlatform === Platform.Android

    /** Android から契約したコースがあるか */
    val hasAndroidCourse: Boolean
        get() = currentPlatform === Platform.Android && activeCourseId != null

    /** プラットフォーム */
    val currentPlatform: Platform?
        get() = Platform.entries.firstOrNull { it.platformId == platform }

    /**
     *　アクセスできるかチェック
     */
    fun canAccess(id: SubscriptionPlan): Boolean {
        // 通常ユーザーの場合(コースがない場合)はアクセス可能
        // Android かつ　別コースの場合
        return isOnAndroid && activeCourseId != id || isTrialOngoing
    }

    /**
     * The upgrade suggestion is kept back while the larger plan cannot be bought from here.
     */
    fun suppressesUpgradeSuggestion(): Boolean = !canAccess(SubscriptionPlan.PremiumMore)

    fun findCourse(id: SubscriptionPlan): PremiumCourse? {
        return premiumCourses.lookup(id)
    }

    /**
     * Searches the list by id directly rather than through lookup, and returns null when no listed
     * course has the active id.
     */
    fun getCourseName(context: Context): String? {
        return premiumCourses
            .firstOrNull { it.id == activeCourseId }
            ?.formatName(context)
    }

    /**
     * platformId is compared with the raw platform string. A string that matches no entry gives a
     * null currentPlatform, which isOnAndroid treats as Android.
     */
    enum class Platform(
        val platformId: String,
        @StringRes val resourceId: Int,
        @StringRes val switchMessageId: Int,
    ) {
        Android("android", 0, 0),
        Ios("ios", StringIds.iosPlatformName, StringIds.iosSwitchMessage),
        Web("web", StringIds.webPlatformName, StringIds.webSwitchMessage),
    }
}
