package history

import app.analytics.event.ScreenTracker
import app.analytics.event.ViewerRoute
import app.viewer2.ViewerBook

/**
 * Sends the screen view of the book the viewer shows, once per record call.
 */
class ReadingHistoryRecorder(private val screenTracker: ScreenTracker) {
    fun record(book: ViewerBook) {
        screenTracker.trackScreen(ViewerRoute(book.type))
    }
}
