/*
 * Picks a short snackbar message for a SeriesAuthorSource by its kind (retry, empty, undo or
 * reload) and shows it on the given view.
 */
package ui.feedback

import android.view.View
import app.model.seriesauthor.EmptySeriesAuthorSource
import app.model.seriesauthor.ReloadAction
import app.model.seriesauthor.RetryAction
import app.model.seriesauthor.SeriesAuthorSource
import app.model.seriesauthor.UndoAction
import app.view.StringIds
import com.google.android.material.snackbar.Snackbar

object  SnackbarPresenter {
        /**
         * Branches are checked in order, so a source matching several types gets the first
         * message. A source matching none of them shows nothing.
         */
        fun showSnackbar(view: View, action: SeriesAuthorSource) {
            // Every message uses LENGTH_SHORT and has no action button.
            when (action) {
                is RetryAction -> Snackbar.make(view, StringIds.retry_action_message, Snackbar.LENGTH_SHORT).show()

                is EmptySeriesAuthorSource -> Snackbar.make(view, StringIds.empty_series_author_source_message, Snackbar.LENGTH_SHORT).show()

                is UndoAction -> Snackbar.make(view, StringIds.undo_action_message, Snackbar.LENGTH_SHORT).show()

                is ReloadAction -> Snackbar.make(view, StringIds.reload_action_message, Snackbar.LENGTH_SHORT).show()
            }
        }

        /** The name the premium screen shows the snackbar by. */
        fun show(view: View, action: SeriesAuthorSource) = showSnackbar(view, action)

}
