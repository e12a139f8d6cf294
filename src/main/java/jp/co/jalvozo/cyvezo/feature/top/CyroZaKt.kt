package jp.co.jalvozo.cyvezo.feature.top

import app.graphql2.ApolloService
import app.graphql2.DailyTicketRewardStatusQuery
import app.graphql2.TopUncachableQuery
import app.viewmodel.Episode
import error.dataOrThrowGigaException

/**
 * Runs the daily ticket reward status query and returns only its Data.
 */
internal suspend fun ApolloService.fetchDailyTicketRewardStatus(): DailyTicketRewardStatusQuery.Data2 =
    query(DailyTicketRewardStatusQuery()).dataOrThrowGigaException()

/**
 * dailyTicketRewardStatus.isRewarded が true の場合のみ rewardedAdBanners を返す（null の場合は空リスト）
 */
internal fun TopUncachableQuery.Data.getSeriesList(): List<Episode> {
    return if (dailyTicketRewardStatus.isRewarded) rewardedAdBanners ?: emptyList() else emptyList()
}

/**
 * The same list, for callers that pass the data as an argument (`let(::getSeriesList)`).
 */
@JvmName("seriesListOf")
internal fun getSeriesList(data: TopUncachableQuery.Data): List<Episode> = data.getSeriesList()
