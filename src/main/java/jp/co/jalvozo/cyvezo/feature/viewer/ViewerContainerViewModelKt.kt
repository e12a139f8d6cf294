/*
 * Extension helpers for the viewer that map a navigation book type to a content type and wrap
 * ApolloService calls. The two reading-completion mutations wrap a raw id string in Id and return
 * data through dataOrThrow, so callers get either a result or an exception. The two viewer queries
 * default to NetworkOnly and return nullable data, so handling a missing result is left to the
 * caller.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId
import app.viewer2.ContentType
import app.graphql2.ApolloService
import app.graphql2.EpisodeViewerQuery
import app.graphql2.EpisodeViewerUnCacheableQuery
import app.graphql2.ReadKandokuEpisodeMutation
import app.graphql2.ReadMyListedEpisodeMutation
import jp.co.jalvozo.cyvezo.core.navigation.NavViewerBookType
import app.cyvezo.schema.CompleteReadingEpisodeInput
import app.cyvezo.schema.MylistMissionCompleteReadingEpisodeInput
import jp.co.jalvozo.cyvezo.domain.model.id.Id

fun NavViewerBookType.toBookType(): ContentType =
    when (this) {
        NavViewerBookType.episode -> ContentType.EPISODE
        NavViewerBookType.volume -> ContentType.VOLUME
        NavViewerBookType.magazine -> ContentType.MAGAZINE
    }

/**
 * The id is a plain string and is wrapped in Id only when the input is built, so the caller must
 * pass the episode id in the form that Id expects.
 */
suspend fun ApolloService.mutationReadKandokuEpisode(
    id: String,
): ReadKandokuEpisodeMutation.Data2 {
    val mutation = ReadKandokuEpisodeMutation(
        CompleteReadingEpisodeInput(episodeId = Id(id)),
    )
    return mutation(mutation).dataOrThrow()
}

suspend fun ApolloService.mutationReadMyListedEpisode(
    id: String,
): ReadMyListedEpisodeMutation.Data2 {
    val mutation = ReadMyListedEpisodeMutation(
        MylistMissionCompleteReadingEpisodeInput(episodeId = Id(id)),
    )
    return mutation(mutation).dataOrThrow()
}

suspend fun ApolloService.queryEpisodeUnCacheableViewer(
    episodeId: EpisodeId,
    fetchPolicy: FetchPolicy = FetchPolicy.NetworkOnly,
): EpisodeViewerUnCacheableQuery.Data? {
    // The query is keyed by the episode's code, not by the EpisodeId object itself.
    val query = EpisodeViewerUnCacheableQuery(databaseId = episodeId.code)
    return query(query, fetchPolicy).data
}

suspend fun ApolloService.queryEpisodeViewer(
    seriesId: SeriesId,
    fetchPolicy: FetchPolicy = FetchPolicy.NetworkOnly,
): EpisodeViewerQuery.Data? {
    // This query is keyed by the series code, so one call covers a whole series rather than one
    // episode.
    val query = EpisodeViewerQuery(seriesDatabaseId = seriesId.code)
    return query(query, fetchPolicy).data
}
