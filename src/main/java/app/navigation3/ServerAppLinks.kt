/*
 * Builds every AppLinks value once, when the object is constructed, from the Context's resources,
 * package info and application flags; none of them is read again afterwards.
 */
package app.navigation3

import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.Uri

/**
 * The app's [AppLinks]: every host comes from the setting `server_base_url`
 * (res/values/network.xml); the other values from the app's package and the settings beside it.
 */
class ServerAppLinks(
    context: Context,
    baseUrl: String = context.getString(R.string.server_base_url),
) : AppLinks {
    /**
     * A missing trailing slash is added, e.g. "x/api" becomes "x/api/", so relative paths resolve
     * under the last segment instead of replacing it.
     */
    private val baseUri: Uri = Uri.parse(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")

    override val appName: String = context.getString(R.string.server_app_name)
    /**
     * versionName can be null, and the elvis operator turns that into an empty string.
     */
    override val appVersion: String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    /**
     * True only when the debuggable bit is set in the application's flags.
     */
    override val isDebug: Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    override val helpUri: Uri = baseUri
    override val isPremium: Boolean = context.resources.getBoolean(R.bool.server_premium)
    override val isLoggedIn: Boolean = context.resources.getBoolean(R.bool.server_verbose)
    override val termsUri: Uri = baseUri
    override val privacyUri: Uri = baseUri
    override val userId: String = context.getString(R.string.server_http_auth_user)
    override val userEmail: String = ""
    override val userToken: String = context.getString(R.string.server_http_auth_password)
}
