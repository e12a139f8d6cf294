/*
 * Each create call builds a new AndroidIdProvider, which reads the id again.
 */
package app.util

import android.content.Context

class AndroidIdProviderFactory {
    fun create(context: Context) = AndroidIdProvider(context)
}
