/*
 * Opens the table of episodes for the book's series. The raw seriesIdValue is wrapped in a
 * SeriesId and given to the ViewerNavDirections action, which goes through navigateSafe.
 */
package app.navigation

import androidx.compose.runtime.internal.StabilityInferred
import app.viewer2.ViewerBook
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerNavDirections
import presentation.viewer.vertical.VerticalViewerNavigator

@StabilityInferred(parameters = 0)
class ViewerBookNavigatorImpl : VerticalViewerNavigator() {
    override fun navigateToBook(book: ViewerBook) {
        navigateSafe(ViewerNavDirections.actionViewerToTableOfEpisodes(SeriesId(book.seriesIdValue)))
    }
}
