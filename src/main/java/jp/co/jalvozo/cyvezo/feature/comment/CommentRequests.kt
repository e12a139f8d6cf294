/*
 * Runs the comment mutation and the tracking query through ApolloService, wrapping the raw
 * commentable id string in Id.
 */
package jp.co.jalvozo.cyvezo.feature.comment

import app.graphql2.AddCommentMutation
import app.graphql2.ApolloService
import app.graphql2.EpisodeCommentTrackingParamsQuery
import com.apollographql.apollo.cache.normalized.FetchPolicy
import jp.co.jalvozo.cyvezo.domain.model.id.Id

/**
 * Returns data only for responses without errors, and that data may still be null.
 */
suspend fun ApolloService.mutateAddComment(commentableId: String, commentText: String): AddCommentMutation.Data2? {
    val q = AddCommentMutation(Id(commentableId), commentText)
    val res = mutation(q)
    // GraphQL のエラーがあれば例外として投げる
    if (res.hasErrors()) {
        throw CommentApolloException(res.errors!!)
    }
    return res.data
}

suspend fun ApolloService.queryTrackingParams(commentableId: String): EpisodeCommentTrackingParamsQuery.Data2? {
    // CacheFirst answers from the normalized cache when possible, and errors are not checked here.
    return query(EpisodeCommentTrackingParamsQuery(Id(commentableId)), FetchPolicy.CacheFirst).data
}
