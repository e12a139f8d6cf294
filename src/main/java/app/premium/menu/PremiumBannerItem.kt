/*
 * Adapts a PremiumStatus into a BadgeState for the premium banner. The labels come from the
 * status, and reset() runs the supplied onTap callback.
 */
package app.premium.menu

import android.content.Context
import android.view.View

import app.comic.BadgeState
import app.view.R

import account2.PremiumStatus

class PremiumBannerItem(
    private val premiumStatus: PremiumStatus,
    private val onTap: () -> Unit
) : BadgeState {
    private val visible = premiumStatus.hasAndroidCourse
    /**
     * Both values are fixed at construction from hasAndroidCourse; maxCount returns this View
     * visibility constant, which is GONE when the course is held and VISIBLE otherwise.
     */
    private val visibility = if (premiumStatus.hasAndroidCourse) View.GONE else View.VISIBLE

    override val isVisible get() = visible
    override fun reset() = onTap()
    override val maxCount: Int get() = visibility

    override fun getShortLabel(context: Context): String =
        // 無料体験期間中かで表示テキストを変える
        context.getString(
            if (premiumStatus.isTrialOngoing) R.string.premium_banner_trial_title else R.string.premium_banner_title
        )

    /**
     * Returns null when there is no current platform or its switchMessageId is 0.
     */
    override fun getLongLabel(context: Context): String? {
        val id =
            premiumStatus.currentPlatform?.switchMessageId.takeIf { it != 0 }
        return id?.let(context::getString)
    }
}
