/*
 * A data-class list item that renders SeriesTitle inside DaysTheme. It passes the title, the
 * mylisted flag and the change callback straight through, and ignores the position argument.
 */
package purchase.item

import androidx.compose.runtime.Composable
import app.theme.DaysTheme
import app.navigation3.fnv1aHash
import app.view.ComposeItem

data class SeriesTitleItem(
    private val title: String,
    private val mylisted: Boolean,
    private val onMylistedChange: (Boolean) -> Unit,
) : ComposeItem(fnv1aHash("SeriesTitleItem")) {
    @Composable
    override fun Content(position: Int) {
        DaysTheme {
            SeriesTitle(
                title = title,
                isMylisted = mylisted,
                onMylistedChange = onMylistedChange,
            )
        }
    }
}
