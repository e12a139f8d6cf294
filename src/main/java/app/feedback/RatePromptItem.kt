/*
 * Presents the rate prompt as a Comment whose title, body and button label are read from string
 * resources once, when the item is built.
 */
package app.feedback

import android.content.Context
import comment.model.Comment
import app.view.StringIds

class RatePromptItem(context: Context, onClickPlayStore: () -> Unit) : Comment {
    override val title: String = context.getString(StringIds.rate_prompt_title)
    override val body: String = context.getString(StringIds.rate_prompt_body)
    override val action: Comment.CommentAction = RatePromptAction(context, onClickPlayStore)

    class RatePromptAction(context: Context, private val onClickPlayStore: () -> Unit) : Comment.CommentAction {
        override val label: String = context.getString(StringIds.rate_prompt_button)
        // Invokes the caller's callback directly; the item itself does no navigation.
        override fun perform() = onClickPlayStore()
    }
}
