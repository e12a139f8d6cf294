/*
 * Builds the immutable UI state of an episode's comment list from the query result, with a paging
 * flag that the caller supplies.
 */
package jp.co.jalvozo.cyvezo.feature.comment

import androidx.compose.runtime.Immutable
import app.graphql2.EpisodeCommentListQuery
import app.graphql2.EpisodeCommentListQuery.Data2.Node.Companion.asEpisodeNode
import app.viewmodel.Message
import app.cyvezo.schema.SerialStatus

@Immutable
data class CommentListState(
    val comments: List<Message>,
    val hasMore: Boolean,
    val isCommentManageUser: Boolean,
    val isCreateCommentEnabled: Boolean
) {
    /**
     * When the node is not an episode, the list is empty and creating is disabled. A null manage
     * flag counts as false. Creating needs supportsComment to be true and a serial status other
     * than Finished, so a missing series or status still allows it.
     */
    constructor(
        data: EpisodeCommentListQuery.Data2,
        hasMore: Boolean
    ) : this(
        // Duplicates by comment id keep their last occurrence, in the original order.
        comments = data.node?.asEpisodeNode()
            ?.comments
            ?.edges
            ?.reversed()
            ?.distinctBy { it.node.id }
            ?.reversed()
            ?.map { it.node }
            .orEmpty(),
        hasMore = hasMore,
        isCommentManageUser = data.userAccount.isCommentManageUser ?: false,
        isCreateCommentEnabled = data.node?.asEpisodeNode()?.supportsComment == true &&
            data.node?.asEpisodeNode()?.series?.serialInfo?.status != SerialStatus.Finished
    )
}
