/*
 * Models the banner area of the series detail screen as three exclusive variants: a highlight
 * banner holding a BannerModel, a subscription banner holding SeriesDetailFlags, or neither. Every
 * variant also carries the two flags, so those banners show independently of which variant
 * applies.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail

import app.catalog.BannerModel
import app.seriesdetail.SeriesDetailFlags

/**
 * 作品詳細画面のバナー表示状態を表す sealed interface。
 */
sealed interface BannerState {
    /** 共通項：ともだち招待バナー表示フラグ */
    val shouldShowFriendInvitationBanner: Boolean
    /**
     * Declared on the interface so callers can read both flags without matching on the variant.
     */
    val shouldShowMylistBonusBanner: Boolean

    /** ハイライトバナーあり */
    data class HighlightBanner(
        val banner: BannerModel,
        override val shouldShowFriendInvitationBanner: Boolean,
        override val shouldShowMylistBonusBanner: Boolean
    ) : BannerState

    /** 定期購読バナーあり */
    data class SubscriptionBanner(
        val subscriptionBanner: SeriesDetailFlags,
        override val shouldShowFriendInvitationBanner: Boolean,
        override val shouldShowMylistBonusBanner: Boolean
    ) : BannerState

    /** プライマリバナーのみ、またはバナー無し */
    data class OnlyPrimaryBannerOrNone(
        override val shouldShowFriendInvitationBanner: Boolean,
        override val shouldShowMylistBonusBanner: Boolean
    ) : BannerState
}
