package jp.co.jalvozo.cyvezo.feature.mission

import app.graphql2.ApolloService
import app.graphql2.StartPageQuery
import x1.j

/**
 * Runs [StartPageQuery] on this service with the fetch policy driven by
 * [isRefresh]: initial loads prefer the cache, refreshes go to the network only.
 */
internal suspend fun ApolloService.fetchStartPage(
    isRefresh: Boolean,
): StartPageQuery.Data2 {
    // A refresh skips the cache, and every other load may be answered from it.
    val policy = if (isRefresh) j.NetworkOnly else j.CacheFirst
    return query(StartPageQuery(), policy).a()
}
