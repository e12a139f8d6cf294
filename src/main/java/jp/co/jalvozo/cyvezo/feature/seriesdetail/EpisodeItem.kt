/*
 * Wraps one episode as a list item that draws EpisodeListItem inside DaysTheme and a Surface,
 * passing its flags and click callback through unchanged.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import app.theme.DaysTheme
import app.view.ComposeItem
import app.catalog.EpisodeDetailModel
import app.navigation3.fnv1aHash
import episode.list.EpisodeListItem

/**
 * The value given to ComposeItem comes only from fnv1aHash of the episode id, so two items for the
 * same id pass the same value, while data-class equality also compares the flags and the lambda.
 */
data class EpisodeItem(
    private val episodeDetail: EpisodeDetailModel,
    private val preferShowsVideoRewardButton: Boolean,
    private val onClickEpisodeItem: (EpisodeDetailModel) -> Unit,
    private val isVisibleDivider: Boolean = false
) : ComposeItem(episodeDetail.id.fnv1aHash()) {
    @Composable
    override fun Content(index: Int) = with(this) {
        DaysTheme {
            Surface {
                // The reward-button flag is handed over as showPurchaseDetail, and the index
                // parameter is not used.
                EpisodeListItem(
                    episodeDetail = episodeDetail,
                    showPurchaseDetail = preferShowsVideoRewardButton,
                    onClickEpisodeItem = onClickEpisodeItem,
                    showDivider = isVisibleDivider
                )
            }
        }
    }
}
