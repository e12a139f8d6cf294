/*
 * Navigates a NavController from an intent or a uri when the nav graph declares a matching deep
 * link, and returns whether navigation happened.
 */
package app.util

import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavOptions

fun NavController.navigateIfDeepLink(intent: Intent?, options: NavOptions?): Boolean {
    // A null intent, or an intent without data, yields false.
    val uri = intent?.data ?: return false
    if (graph.hasDeepLink(uri)) {
        navigate(uri, options)
        return true
    }
    // Only https links get a second try; any other unmatched scheme is rejected.
    if (uri.scheme != "https") return false
    // An https link is retried with the app's own scheme
    return uri.buildUpon()
        .scheme("comic-days")
        .build()
        .takeIf { graph.hasDeepLink(it) }
        ?.also { deepLinkUri -> navigate(deepLinkUri, options) }
        ?.let { true }
        ?: false
}

/**
 * Wraps the uri in an ACTION_VIEW intent so that it goes through the same two-step matching.
 */
fun NavController.navigateToUri(uri: Uri, navOptions: NavOptions? = null): Boolean =
    Intent(Intent.ACTION_VIEW, uri)
        .let { navigateIfDeepLink(it, navOptions) }

fun Uri.toViewIntent(): Intent = Intent(Intent.ACTION_VIEW, this)
