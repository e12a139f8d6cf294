/*
 * A list item that draws the in-use ticket view in the app theme. Its item id is hashed from a
 * fixed string, so every instance shares it, while data-class equality compares the end time and
 * the callback.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navigation3.fnv1aHash
import app.theme.DaysTheme
import app.view.ComposeItem
import java.time.ZonedDateTime

/**
 * The unlimited-charge ticket in use (SeriesDetailDralaTecUsingView): the ticket and the end of its
 * validity. The button about the ticket runs onClickAboutTicket.
 */
internal data class SeriesDetailDralaTecUsingSectionItem(
    private val effectiveUntil: ZonedDateTime,
    private val onClickAboutTicket: () -> Unit,
) : ComposeItem(fnv1aHash("SeriesDetailDralaTecUsingSectionItem")) {

    /**
     * Draws the same view at any position; position is not used.
     */
    @Composable
    override fun Content(position: Int) {
        DaysTheme {
            // The view fills the width, inside 16 dp of horizontal padding and 8 dp of vertical
            // padding.
            SeriesDetailDralaTecUsingView(
                effectiveUntil = effectiveUntil,
                onClickAboutTicket = onClickAboutTicket,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            )
        }
    }
}
