/*
 * Wraps the whole list of free serial episodes as one item that draws FreeSerialEpisodeSection at
 * full width with 32dp bottom padding under AppTheme.DaysTheme.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.view.ComposeItem
import app.catalog.EpisodeDetailModel
import app.navigation3.stringHashCode

/**
 * Every instance passes the same fixed string hash to ComposeItem, whatever its episode list, so
 * only data-class equality tells two of these items apart.
 */
data class FreeSerialEpisodeSectionItem(
    private val episodeList: List<EpisodeDetailModel>,
    private val onClick: (EpisodeDetailModel) -> Unit
) : ComposeItem(stringHashCode("FreeSerialEpisodeSectionItem")) {
    @Composable
    override fun Content(index: Int) = with(this) {
        AppTheme.DaysTheme {
            // Clicks on any episode in the section go to the one onClick callback unchanged, and
            // index is ignored.
            FreeSerialEpisodeSection(
                episodeList = episodeList,
                onClick = onClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 32.dp)
            )
        }
    }
}
