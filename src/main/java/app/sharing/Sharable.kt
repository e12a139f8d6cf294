/*
 * Anything that can render itself as share text using a Context.
 */
package app.sharing

import android.content.Context

interface Sharable {

  fun toShareText(context: Context): String
}
