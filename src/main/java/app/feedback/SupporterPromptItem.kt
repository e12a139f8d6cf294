/*
 * Presents the supporter prompt as a Comment whose texts are looked up from the context at
 * construction, so an existing item keeps the strings it was built with.
 */
package app.feedback

import android.content.Context
import comment.model.Comment
import app.view.StringIds

class SupporterPromptItem(context: Context, onClickSupporter: () -> Unit) : Comment {
    override val title: String = context.getString(StringIds.supporter_prompt_title)
    override val body: String = context.getString(StringIds.supporter_prompt_body)
    override val action: Comment.CommentAction = SupporterPromptAction(context, onClickSupporter)

    class SupporterPromptAction(context: Context, private val onClickSupporter: () -> Unit) : Comment.CommentAction {
        override val label: String = context.getString(StringIds.supporter_prompt_button)
        // Tapping the action runs the supplied supporter callback unchanged.
        override fun perform() = onClickSupporter()
    }
}
