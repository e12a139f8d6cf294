package model

import app.viewmodel.Episode

/**
 * The home's rewarded-ad offer: a rewarded-ad banner (uncachable top query, rewardBannerGroup
 * "rewarded_ad_app") whose destination is a random episode, its candidate [episodes] (each with its
 * series), and whether today's ticket reward can still be had ([isRewardAvailable],
 * userAccount.isDailyTicketRewardAvailable).
 */
data class RewardedAdInfo(
    val banner: Episode,
    val episodes: List<Episode.EpisodeLinks.LinkItem>,
    val isRewardAvailable: Boolean,
)
