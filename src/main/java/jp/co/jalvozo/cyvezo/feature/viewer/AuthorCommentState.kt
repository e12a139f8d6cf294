/*
 * Either no author comment, or an author's name with a comment.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

sealed class AuthorCommentState {

    object Hidden : AuthorCommentState()

    data class Visible(
        val name: String,
        val comment: String,
    ) : AuthorCommentState()
}
