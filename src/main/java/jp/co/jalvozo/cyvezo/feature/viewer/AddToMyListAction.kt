/*
 * Adds a series to my list from the viewer, and the analytics log is sent before the request, so
 * it goes out even when the add fails.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import analytics.AnalyticsEvent
import com.torritor.cyvezo.domain.model.id.AuthorId
import com.torritor.cyvezo.domain.model.id.SeriesId
import event.Event
import eventlog.AddToMyListLog
import kotlinx.coroutines.withContext
import tracker.Tracker
import java.io.IOException

suspend fun ViewerContainerViewModel.addToMyListAction(
    seriesId: SeriesId,
    authorId: AuthorId
) {
    Tracker.send(
        AnalyticsEvent(AddToMyListLog(seriesId, authorId))
    )

    // On success an Added message is posted on the purchase event. On failure an IOException
    // becomes Offline and any other error becomes ClosedContent.
    runCatching {
        withContext(getDefaultDispatcher()) {
            addToMyListSuspend(seriesId)
        }
    }.onSuccess {
        mutablePurchaseEvent.value =
            Event.of(MyListMessage.Added(seriesId))
    }.onFailure { error ->
        mutableErrorEvent.value = Event.of(
            when (error) {
                is IOException -> ViewerContainerViewModel.ViewerError.Offline
                else -> ViewerContainerViewModel.ViewerError.ClosedContent
            }
        )
        error.logError()
    }
}
