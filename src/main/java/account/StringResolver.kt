/*
 * Produces display text from a Context, or null when there is none.
 */
package account

import android.content.Context

interface StringResolver {
    fun resolveText(context: Context): String?
}
