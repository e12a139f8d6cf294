/*
 * Builds the User-Agent header value by joining the platform WebView's default user agent and the
 * app name with one space. The create method only delegates to createDefault.
 */
package useragent

import android.content.Context
import android.webkit.WebSettings
import app.navigation3.AppLinks

data class UserAgent(private val baseUserAgent: String, private val customUserAgent: String) {

    val headerName = "User-Agent"

    val userAgentString = "$baseUserAgent $customUserAgent"

    companion object {
        fun create(context: Context): UserAgent = createDefault(context)

        fun createDefault(context: Context): UserAgent = UserAgent(
            baseUserAgent = WebSettings.getDefaultUserAgent(context)!!,
            customUserAgent = AppLinks.appName
        )
    }
}
