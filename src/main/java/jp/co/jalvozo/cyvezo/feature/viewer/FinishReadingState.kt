package jp.co.jalvozo.cyvezo.feature.viewer

import app.list.ListMembership
import app.sharing.Sharable
import viewer.page.FinishReadingPage

/**
 * What the horizontal viewer's finish-reading page shows. Only an episode has one: other books
 * and an episode still loading stay [Loading], and FinishReadingPageView draws only [Loaded].
 */
sealed class FinishReadingState {
    object Loading : FinishReadingState()

    /**
     * [info] names the page's episode, series and author; [commentEnabled] is the episode's
     * comment support (null when unknown) and [commentLiked] whether the reader has written a
     * comment on it.
     */
    data class Loaded(
        val info: FinishReadingPage,
        val membership: ListMembership,
        val authorComment: AuthorCommentState,
        val sharable: Sharable,
        val likeState: LikeState,
        val commentEnabled: Boolean?,
        val commentLiked: Boolean
    ) : FinishReadingState() {
        val page: FinishReadingPage get() = info
    }
}
