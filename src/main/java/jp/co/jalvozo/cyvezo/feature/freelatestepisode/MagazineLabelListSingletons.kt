/*
 * Provides a lazy-list header that embeds a classic ListSectionHeaderView through AndroidView at
 * full width. The factory builds the view with this feature's header title and subtitle, and
 * clears its icon, detail and more-button callback.
 */
package jp.co.jalvozo.cyvezo.feature.freelatestepisode

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import jp.co.jalvozo.cyvezo.view.ListSectionHeaderView

object MagazineLabelListSingletons {

    val listHeaderLambda: @Composable (LazyItemScope.() -> Unit) = {
        AndroidView(
            modifier = Modifier.fillMaxWidth(),
            factory = { ctx -> ListSectionHeaderView(ctx).apply {
                iconRes = null
                // Strings come from the factory's Context when the view is created. With no update
                // block, they are not reapplied on recomposition.
                title = ctx.getString(FreeLatestEpisodeStyleIds.headerTitle)
                subtitle = ctx.getString(FreeLatestEpisodeStyleIds.headerSubtitle)
                detail = null
                onMoreButtonClick = null
            } }
        )
    }
}
