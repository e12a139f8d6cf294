package query

import app.graphql2.BannerData
import app.graphql2.LatestEpisodesQuery.Data2.MagazineBanner

/**
 * One reward banner of the home (the cachable home query's rewarded-ad banner group) with the
 * episodes it offers: the candidates of its random-episode destination.
 */
data class RewardItemSection(
    val banner: MagazineBanner,
    val items: List<MagazineBanner.ImageBannerDestinationRandomEpisode.Candidate>,
)

/**
 * The home's reward items, one section per reward banner that leads to a random episode, in the
 * banners' order; null when the reward banner group was not loaded.
 */
fun BannerData.Data.getRewardItems(): List<RewardItemSection>? =
    rewardAdList?.mapNotNull { banner ->
        (banner.destination as? MagazineBanner.ImageBannerDestinationRandomEpisode)
            ?.let { RewardItemSection(banner, it.candidates) }
    }
