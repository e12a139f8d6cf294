/*
 * Shows KandokuPointGetOfferHeader as a list item. Content draws the header with the episode
 * title, the point count and the click handler inside DaysTheme, followed by a divider.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import app.view.ComposeItem
import app.navigation3.fnv1aHash
import app.theme.DaysTheme

data class KandokuPointGetOfferHeaderItem(
    private val episodeTitle: String,
    private val point: Int,
    private val onClick: () -> Unit,
) : ComposeItem(fnv1aHash("KandokuPointGetOfferHeaderItem")) {

    @Composable
    override fun Content(position: Int) {
        DaysTheme {
            Column {
                KandokuPointGetOfferHeader(
                    episodeTitle = episodeTitle,
                    point = point,
                    onClick = onClick,
                )
                Divider()
            }
        }
    }
}
