/*
 * Extension functions on ApolloService that send the like, unlike, report and hide mutations for
 * one comment id. Like and unlike also pass an optimistic result for that comment, built from the
 * like count the caller supplies. Report and hide send only the mutation.
 */
package jp.co.jalvozo.cyvezo.feature.comment

import app.graphql2.AddCommentLikeMutation
import app.graphql2.ApolloService
import app.graphql2.HideCommentMutation
import app.graphql2.RemoveCommentLikeMutation
import app.graphql2.ReportCommentMutation

import jp.co.jalvozo.cyvezo.domain.model.id.Id

/**
 * The optimistic comment is marked liked with one more like. For example, a passed count of 5
 * becomes 6, so the caller must pass the count shown before the action.
 */
suspend fun ApolloService.likeComment(
    commentId: Id,
    likeCount: Long
) = mutation(
    mutation = AddCommentLikeMutation(
        commentId = commentId
    ),
    withOptimisticUpdates = AddCommentLikeMutation.Data2(
        addCommentLike = AddCommentLikeMutation.Data2.AddCommentLike(
            comment = AddCommentLikeMutation.Data2.AddCommentLike.Comment(
                id = commentId,
                isVisitorLiked = true,
                likeCount = likeCount + 1
            )
        )
    )
)

/**
 * This mirrors likeComment: the comment is marked not liked and the count drops by one, so 5
 * becomes 4.
 */
suspend fun ApolloService.unlikeComment(
    commentId: Id,
    likeCount: Long
) = mutation(
    mutation = RemoveCommentLikeMutation(
        commentId = commentId
    ),
    withOptimisticUpdates = RemoveCommentLikeMutation.RemoveCommentLikeData(
        removeCommentLike = RemoveCommentLikeMutation.RemoveCommentLikeData.RemoveCommentLike(
            comment = RemoveCommentLikeMutation.RemoveCommentLikeData.RemoveCommentLike.Comment(
                id = commentId,
                isVisitorLiked = false,
                likeCount = likeCount - 1
            )
        )
    )
)

suspend fun ApolloService.reportComment(
    commentId: Id
) = mutation(
    mutation = ReportCommentMutation(
        commentId = commentId
    )
)

suspend fun ApolloService.hideComment(
    commentId: Id
) = mutation(
    mutation = HideCommentMutation(
        id = commentId
    )
)
