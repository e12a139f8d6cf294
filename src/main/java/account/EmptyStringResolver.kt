/*
 * StringResolver that always resolves to null, giving no text.
 */
package account

import android.content.Context

class EmptyStringResolver() : StringResolver {
    override fun resolveText(context: Context): String? {
        return null
    }
}
