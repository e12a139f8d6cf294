/*
 * The finish-reading page is either hidden, with no data, or visible, carrying everything the page
 * item shows: list membership, author comment, sharing, likes and whether the serial is finished.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import app.list.ListMembership
import app.sharing.Sharable
import viewer.page.FinishReadingPage

sealed class FinishReadingPageState {
    object FinishReadingPageHidden : FinishReadingPageState()
    data class FinishReadingPageVisible(
        val page: FinishReadingPage,
        val myListItemStatus: ListMembership,
        val authorCommentState: AuthorCommentState,
        val sharable: Sharable,
        val likeState: LikeState,
        val supportsComment: Boolean?,
        val isSerialFinished: Boolean
    ): FinishReadingPageState()
}
