package query

import app.graphql2.TopUncachableQuery
import app.viewmodel.Episode
import model.RewardedAdInfo

/**
 * The first rewarded-ad banner whose destination is a random episode, with its candidates and
 * today's ticket-reward availability; null when no rewarded-ad banner leads to episodes.
 */
fun TopUncachableQuery.Data.getRewardedAdInfo(): RewardedAdInfo? {
    val banner = rewardedAdBanners.orEmpty().firstOrNull { it.badge is Episode.EpisodeLinks } ?: return null
    return RewardedAdInfo(
        banner = banner,
        episodes = (banner.badge as Episode.EpisodeLinks).url,
        isRewardAvailable = userAccount.isDailyTicketRewardAvailable,
    )
}
