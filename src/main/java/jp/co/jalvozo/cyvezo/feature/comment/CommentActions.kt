/*
 * Abstract navigator that also takes comment selection by id and reload requests.
 */
package jp.co.jalvozo.cyvezo.feature.comment

import ui.navigation.NavigatorBase

abstract class CommentActions : NavigatorBase() {
    abstract fun onCommentSelected(id: String)
    abstract fun reload()
}
