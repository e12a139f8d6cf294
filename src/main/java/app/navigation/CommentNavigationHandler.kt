/*
 * Maps comment list actions to navigation: a reload pops the current screen, and selecting a
 * comment opens its detail by its string id.
 */
package app.navigation

import jp.co.jalvozo.cyvezo.feature.comment.CommentActions
import jp.co.jalvozo.cyvezo.feature.comment.CommentListFragmentDirections

class CommentNavigationHandler : CommentActions() {

    override fun reload() {
        navigateBack()
    }

    override fun onCommentSelected(id: String) {
        safeNavigate(CommentListFragmentDirections.actionToCommentDetail(id))
    }
}
