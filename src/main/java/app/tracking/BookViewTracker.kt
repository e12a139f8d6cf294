/*
 * Turns the opened viewer book into a screen-tracking event chosen by the book's concrete type and
 * forwards it to the injected ScreenTracker.
 */
package app.tracking

import app.analytics.event.EpisodeViewerEvent
import app.analytics.event.MagazineViewerEvent
import app.analytics.event.ScreenTracker
import app.analytics.event.RensaBexEvent
import app.analytics2.EpisodeStartViewEvent
import app.analytics3.RxBus
import app.viewer2.EpisodeViewerPage
import app.viewer2.MagazineViewerPage
import app.viewer2.RensaBexPage
import app.viewer2.ViewerBook
import com.torritor.cyvezo.domain.model.id.SeriesId

class BookViewTracker(private val screenTracker: ScreenTracker) {

    fun trackBook(book: ViewerBook) {
        // Only episode, RensaBex and magazine pages are matched; any other ViewerBook records
        // nothing.
        when (book) {
            is EpisodeViewerPage -> {
                // The series id is rebuilt from its raw value, and the magazine label fields are
                // null when the episode has no label.
                screenTracker.trackScreen(
                        EpisodeViewerEvent(
                                SeriesId(book.seriesIdValue),
                                book.title,
                                book.episodeId,
                                book.episodeModel.currentEpisode.title,
                                book.episodeModel.magazineLabel?.id,
                                book.episodeModel.magazineLabel?.title
                        )
                )
                // Only episode pages also broadcast an EpisodeStartViewEvent carrying the price
                // info on RxBus, after the screen event.
                RxBus.post(EpisodeStartViewEvent(book.priceInfo))
            }
            is RensaBexPage -> {
                screenTracker.trackScreen(
                        RensaBexEvent(
                                SeriesId(book.seriesIdValue),
                                book.title,
                                book.volumeId,
                                book.volumeModel.currentVolume.title
                        )
                )
            }
            is MagazineViewerPage -> {
                // Magazine events carry no series id. The label id and title come from the
                // magazine model, followed by the magazine id and the book title.
                screenTracker.trackScreen(
                        MagazineViewerEvent(
                                book.magazineModel.magazineLabel.id,
                                book.magazineModel.magazineLabel.title,
                                book.magazineId,
                                book.title
                        )
                )
            }
        }
    }

}
