package jp.co.jalvozo.cyvezo.feature.comment

import app.graphql2.AddCommentLikeMutation
import app.graphql2.ApolloService
import app.graphql2.HideCommentMutation
import app.graphql2.RemoveCommentLikeMutation
import app.graphql2.ReportCommentMutation

import jp.co.jalvozo.cyvezo.domain.model.id.Id

/**
 * The optimistic data marks the comment liked with likeCount + 1. For example, 5 shown becomes 6,
 * so pass the count shown before the tap.
 */
suspend fun ApolloService.likeComment(
    commentId: Id,
    likeCount: Long
) = mutation(
    mutation = AddCommentLikeMutation(
        input = commentId
    ),
    optimisticData = AddCommentLikeMutation.Data(
        addCommentLike = AddCommentLikeMutation.Data.AddCommentLike(
            comment = AddCommentLikeMutation.Data.AddCommentLike.Comment(
                id = commentId,
                isLiked = true,
                likeCount = likeCount + 1
            )
        )
    )
)

/**
 * This mirrors likeComment, marking the comment unliked with likeCount − 1, so 6 becomes 5.
 */
suspend fun ApolloService.unlikeComment(
    commentId: Id,
    likeCount: Long
) = mutation(
    mutation = RemoveCommentLikeMutation(
        input = commentId
    ),
    optimisticData = RemoveCommentLikeMutation.Data(
        removeCommentLike = RemoveCommentLikeMutation.Data.RemoveCommentLike(
            comment = RemoveCommentLikeMutation.Data.RemoveCommentLike.Comment(
                id = commentId,
                isLiked = false,
                likeCount = likeCount - 1
            )
        )
    )
)

/**
 * Report and hide send only the id and supply no optimistic data.
 */
suspend fun ApolloService.reportComment(
    commentId: Id
) = mutation(
    mutation = ReportCommentMutation(
        input = commentId
    )
)

suspend fun ApolloService.hideComment(
    commentId: Id
) = mutation(
    mutation = HideCommentMutation(
        input = commentId
    )
)
