package jp.co.jalvozo.cyvezo.feature.mission

import app.graphql2.ApolloService
import app.graphql2.StartPageQuery
import com.apollographql.apollo.cache.normalized.FetchPolicy

/**
 * Runs [StartPageQuery] on this service with the fetch policy driven by
 * [isRefresh]: initial loads prefer the cache, refreshes go to the network only.
 */
internal suspend fun ApolloService.fetchStartPage(
    isRefresh: Boolean,
): StartPageQuery.Data2 {
    // A refresh skips the cache, and every other load may be answered from it.
    val policy = if (isRefresh) FetchPolicy.NetworkOnly else FetchPolicy.CacheFirst
    return query(StartPageQuery(), policy).dataOrThrow()
}
