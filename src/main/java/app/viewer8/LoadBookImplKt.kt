/*
 * Runs LoadEpisodeViewerQuery for an episode code, by default straight from the network, and
 * returns the response data, or null when the response has none.
 */
package app.viewer8

import app.graphql2.ApolloService
import app.graphql2.LoadEpisodeViewerQuery
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.apollographql.apollo.cache.normalized.FetchPolicy

internal suspend fun ApolloService.queryLoadEpisodeViewer(
    episodeId: EpisodeId,
    fetchPolicy: FetchPolicy = FetchPolicy.NetworkOnly
): LoadEpisodeViewerQuery.QueryData? {
    return query(LoadEpisodeViewerQuery(episodeId.code), fetchPolicy).data
}
