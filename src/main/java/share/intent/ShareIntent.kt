/*
 * Builds an ACTION_SEND intent that carries the Sharable's text, rendered with the given Context,
 * as plain text.
 */
package share.intent

import android.content.Context
import android.content.Intent
import app.sharing.Sharable

class ShareIntent(context: Context, sharable: Sharable) : Intent() {

    init {
        action = ACTION_SEND
        type = "text/plain"
        putExtra(EXTRA_TEXT, sharable.toShareText(context))
    }

}
