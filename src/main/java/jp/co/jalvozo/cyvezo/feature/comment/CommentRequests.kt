package jp.co.jalvozo.cyvezo.feature.comment

import app.graphql2.AddCommentMutation
import app.graphql2.ApolloService
import app.graphql2.EpisodeCommentTrackingParamsQuery
import x1.j

/**
 * Reported errors surface as CommentApolloException rather than a return value; without errors the
 * response data, possibly null, is returned.
 */
suspend fun ApolloService.mutateAddComment(commentableId: String, commentText: String): AddCommentMutation.Data2? {
    val q = AddCommentMutation(commentableId, commentText)
    val res = mutation(q)
    // GraphQL のエラーがあれば例外として投げる
    if (res.c()) {
        throw CommentApolloException(res.d!!)
    }
    return res.a()
}

suspend fun ApolloService.queryTrackingParams(commentableId: String): EpisodeCommentTrackingParamsQuery.Data2? {
    return query(EpisodeCommentTrackingParamsQuery(commentableId), j.CacheFirst).a()
}
