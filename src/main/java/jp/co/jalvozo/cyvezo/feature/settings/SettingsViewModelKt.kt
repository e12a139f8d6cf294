/*
 * Runs SettingsQuery over the network only, bypassing the normalized cache, and returns its data
 * or throws.
 */
package jp.co.jalvozo.cyvezo.feature.settings

import app.graphql2.ApolloService
import app.graphql2.SettingsQuery
import com.apollographql.apollo.cache.normalized.FetchPolicy

suspend fun ApolloService.fetchSettings(): SettingsQuery.Data2 {
    return query(
        SettingsQuery(),
        FetchPolicy.NetworkOnly,
    ).dataOrThrow()
}
