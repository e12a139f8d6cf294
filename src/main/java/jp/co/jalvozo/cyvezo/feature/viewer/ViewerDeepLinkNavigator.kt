/*
 * Turns a link opened inside the viewer into a navigation action, and does nothing unless the
 * viewer fragment is the current destination. The parsed URI is checked in a fixed order: first
 * the premium top page, then episode, volume and magazine paths on the host taken from
 * AppLinks.privacyUri. Each of those paths reopens the viewer itself with the numeric ID and the
 * matching book type. Any other URI, including one on another host, opens the article screen with
 * the original string.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import android.net.Uri
import androidx.navigation.NavController
import com.torritor.cyvezo.domain.model.top.ArticleLink
import jp.co.jalvozo.cyvezo.core.navigation.NavViewerBookType
import app.navigation3.AppLinks
import navigation.R

fun navigateFromUri(navController: NavController, uriString: String) {
    // A controller with no destination, or one showing another screen, ignores the link.
    val currentDestination = navController.currentDestination ?: return
    if (currentDestination.id != R.id.viewer_fragment) return

    val uri = Uri.parse(uriString)

    when {
        uri.isPremiumTopUri() -> navController.navigate(R.id.premiumTop)

        uri.isEpisodeUri() -> {
            // Index 1 exists because isEpisodeUri required exactly two segments; e.g. /episode/123
            // on the matching host gives idString "123".
            val bookId = uri.pathSegments[1]
            val direction = ViewerNavDirections.actionViewerSelf(
                idString = bookId,
                bookType = NavViewerBookType.episode,
            )
            navController.navigate(direction)
        }

        uri.isVolumeUri() -> {
            val bookId = uri.pathSegments[1]
            val direction = ViewerNavDirections.actionViewerSelf(
                idString = bookId,
                bookType = NavViewerBookType.volume,
            )
            navController.navigate(direction)
        }

        uri.isMagazineUri() -> {
            val bookId = uri.pathSegments[1]
            val direction = ViewerNavDirections.actionViewerSelf(
                idString = bookId,
                bookType = NavViewerBookType.magazine,
            )
            navController.navigate(direction)
        }

        else -> {
            val direction = ViewerNavDirections.actionViewerToArticle(
                articleLink = ArticleLink(uriString),
            )
            navController.navigate(direction)
        }
    }
}

/**
 * Only the host is compared, so scheme and port play no part in the three path checks.
 */
private fun Uri.isDaysHost(): Boolean {
    return host == AppLinks.privacyUri.host
}

/**
 * The pattern accepts one or more digits and nothing else, so /episode/12a or a third segment
 * falls through to the article screen.
 */
fun Uri.isEpisodeUri() =
    isDaysHost() && pathSegments.size == 2 && pathSegments[0] == "episode" && "^[0-9]+$".toRegex()
        .matches(
            pathSegments[1]
        )

fun Uri.isVolumeUri() =
    isDaysHost() && pathSegments.size == 2 && pathSegments[0] == "volume" && "^[0-9]+$".toRegex()
        .matches(
            pathSegments[1]
        )

fun Uri.isMagazineUri() =
    isDaysHost() && pathSegments.size == 2 && pathSegments[0] == "magazine" && "^[0-9]+$".toRegex()
        .matches(
            pathSegments[1]
        )

/**
 * Compares the whole URI text, so a trailing slash, a query or a fragment makes it fail and the
 * link goes to the article screen instead.
 */
fun Uri.isPremiumTopUri() = toString() == "https://manga-reader.example/premium"
