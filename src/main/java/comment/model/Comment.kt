/*
 * Describes a titled message with a body and one labeled action that can be performed.
 */
package comment.model

interface Comment {

  interface CommentAction {

    fun perform()

    val label: String
  }

  val title: String

  val body: String

  val action: CommentAction
}
