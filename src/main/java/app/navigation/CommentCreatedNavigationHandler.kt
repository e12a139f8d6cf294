/*
 * Both comment list hooks pop back, and clearing first stores a commentCreated result of true.
 */
package app.navigation

import jp.co.jalvozo.cyvezo.feature.comment.CommentListBase


class CommentCreatedNavigationHandler : CommentListBase() {

    override fun refreshContent() {
        navigateBack()
    }

    override fun clearContent() {
        setBackStackResult("commentCreated", true)
        navigateBack()
    }
}
