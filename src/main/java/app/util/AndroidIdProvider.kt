/*
 * Reads the device's ANDROID_ID setting once at construction; if the lookup throws, the exception
 * is logged and androidId stays null.
 */
package app.util

import android.content.Context
import android.provider.Settings
import app.logging.Logger2

class AndroidIdProvider(context: Context) {
    val androidId: String? = try {
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    } catch (e: Exception) {
        Logger2.d(e)
        null
    }
}
