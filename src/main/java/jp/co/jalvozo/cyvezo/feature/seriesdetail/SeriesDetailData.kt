/*
 * Bundles the series detail response, the GraphQL series and account data and several banner
 * flags, and works out which banner state applies and whether the sign-up promotion shows.
 * shouldShowSignUpPromotion reads seriesActionState, and both getters recompute on every access
 * because nothing is cached.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail

import app.viewmodel.SeriesBrief
import app.catalog.ResponseSeriesDetailModel as SeriesDetailModel
import app.graphql2.SeriesDetailQuery.Data
import app.graphql2.SeriesDetailQuery.Data.Series

data class SeriesDetailData(
    val data: SeriesDetailModel,
    val series: Data.Series,
    val seriesBannerGroup: List<SeriesBrief>,
    val kandokuPointGetOfferEpisode: Series.PointGettableEpisodeWhenCompleteReading?,
    val isVideoRewardAvailable: Boolean,
    val userAccount: Data.UserAccount,
    private val isSignUpPromotionBannerVisible: Boolean,
    val isSignUpPromotionAppealActive: Boolean,
    private val shouldShowFriendInvitationBanner: Boolean
) {
    /**
     * The cases are checked in order: a first banner wins, then subscription availability, else
     * the plain state, so at most one state applies.
     */
    val seriesActionState: BannerState
        get() {
            // Only the first banner is looked at, and an empty list gives null, which skips the
            // highlight case.
            val hasSerialEpisodeBenefit = data
                .banners
                .firstOrNull()

            // This is false whenever the friend invitation banner shows, or when mylistMissionInfo
            // is null. For example, with the invitation flag false and visitorCanChallengeMission
            // true, it is true.
            val shouldAppealMylistVisit = shouldShowFriendInvitationBanner.not() && userAccount
                .mylistMissionInfo
                ?.visitorCanChallengeMission ?: false

            return when {
                hasSerialEpisodeBenefit != null -> BannerState.HighlightBanner(
                    hasSerialEpisodeBenefit,
                    shouldShowFriendInvitationBanner,
                    shouldAppealMylistVisit
                )
                // This is reached only when there is no first banner.
                data.actions.isSubscriptionAvailable() -> BannerState.SubscriptionBanner(
                    data.actions,
                    shouldShowFriendInvitationBanner,
                    shouldAppealMylistVisit
                )
                else -> BannerState.OnlyPrimaryBannerOrNone(
                    shouldShowFriendInvitationBanner,
                    shouldAppealMylistVisit
                )
            }
        }

    val shouldShowSignUpPromotion: Boolean
        get() = with(seriesActionState) {
            val userAccountSignUpPromotionBonusPoint = userAccount.signUpBonusPointForApp
            // Both the visibility flag and a bonus point above zero are needed, so a bonus of 0
            // hides the promotion even when the flag is true.
            val isSignUpPromotionBannerOrAgeGateVisible =
                isSignUpPromotionBannerVisible && userAccountSignUpPromotionBonusPoint > 0

            when (this) {
                is BannerState.OnlyPrimaryBannerOrNone -> {
                    // In the plain state, the promotion also gives way to a mylist bonus banner or
                    // the friend invitation banner.
                    isSignUpPromotionBannerOrAgeGateVisible &&
                            (shouldShowMylistBonusBanner || shouldShowFriendInvitationBanner).not()
                }

                is BannerState.SubscriptionBanner,
                is BannerState.HighlightBanner -> {
                    // With a highlight or subscription banner, only the flag and bonus point
                    // decide.
                    isSignUpPromotionBannerOrAgeGateVisible
                }
            }
        }
}
