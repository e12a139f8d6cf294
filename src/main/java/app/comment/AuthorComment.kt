/*
 * Holds an author's name paired with the text of their comment.
 */
package app.comment

data class AuthorComment(
    val authorName: String,
    val comment: String
)
