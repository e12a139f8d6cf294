package jp.co.jalvozo.cyvezo.feature.seriesdetail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navigation3.fnv1aHash
import app.theme.DaysTheme
import app.view.ComposeItem

/**
 * The unlimited-charge ticket a series offers and the user has not turned on
 * (SeriesDetailDralaTecButton): a tap runs onClick.
 */
internal data class SeriesDetailDralaTecButtonSectionItem(
    private val onClick: () -> Unit,
) : ComposeItem(fnv1aHash("SeriesDetailDralaTecButtonSectionItem")) {

    @Composable
    override fun Content(position: Int) {
        DaysTheme {
            SeriesDetailDralaTecButton(
                onClick = onClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            )
        }
    }
}
