/*
 * Builds ViewerViewModel with fakes for the reading-position writer, magazine source, magazine API
 * and schedulers, and attaches a ViewerView that records its calls. Trampoline schedulers run each
 * Rx chain to its end inside the triggering call, so the assertions can follow straight away. The
 * availability and contents fields let each test choose what the fake API and source return before
 * it calls the view model.
 */
package app.viewer3

import app.analytics3.SchedulerProvider
import app.magazine.api.MagazineApi
import app.magazine.source.MagazineSource
import app.reading3.ReadingPositionWriter
import app.view.NetworkErrorStrings
import app.viewer2.ContentType
import app.viewer7.ViewerPositionProvider
import com.torritor.cyvezo.domain.model.exception.viewer.UnavailableContentException
import com.torritor.cyvezo.domain.model.id.MagazineId
import com.torritor.cyvezo.domain.model.viewer.ReadingPosition
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test
import viewer.magazine.MagazinePages

/** The magazine contents sheet's presenter loads contents and saves the picked position. */
class ViewerViewModelTest {
    private val shownErrors = mutableListOf<Int>()
    /**
     * Counts setHasNextContent calls; the tests use it as the sign that a save went all the way
     * through.
     */
    private var finished = 0
    private val saved = mutableListOf<ReadingPosition>()
    private val checked = mutableListOf<MagazineId>()
    private var availability: Completable = Completable.complete()
    /**
     * The contents load fails with IOException unless a test replaces it; the offline test relies
     * on this.
     */
    private var contents: Single<MagazinePages> = Single.error(IOException("offline"))

    private val viewModel = ViewerViewModel(
        object : ReadingPositionWriter {
            // The position is added only when the Completable is subscribed, so saved shows that
            // the save chain actually ran.
            override fun save(readingPosition: ReadingPosition) = Completable.fromAction { saved += readingPosition }
        },
        object : MagazineSource {
            override fun fetch(magazineId: MagazineId) = contents
        },
        object : MagazineApi {
            override fun fetchMagazine(magazineId: MagazineId): Completable {
                checked += magazineId
                return availability
            }
        },
        object : SchedulerProvider {
            // Trampoline on both schedulers keeps the whole test single-threaded and synchronous.
            override fun mainThread() = Schedulers.trampoline()
            override fun io() = Schedulers.trampoline()
        },
    ).apply {
        attach(object : ViewerView {
            override fun setHasNextContent(hasNextContent: Boolean) { finished++ }
            override fun showErrorMessage(messageId: Int) { shownErrors += messageId }
        })
    }

    /**
     * A position in the given magazine, with content type MAGAZINE and value 4.
     */
    private fun pick(magazine: String) = object : ViewerPositionProvider {
        override val readingPosition = ReadingPosition(magazine, ContentType.MAGAZINE, 4)
    }

    @Test
    fun aPieceOfTheSameMagazineIsSavedWithoutAnAvailabilityCheck() {
        // The position belongs to the magazine that is open, so the save skips the API check.
        viewModel.saveReadingPosition(MagazineId("m1"), pick("m1"))

        assertEquals(emptyList<MagazineId>(), checked)
        assertEquals(listOf(ReadingPosition("m1", ContentType.MAGAZINE, 4)), saved)
        assertEquals(1, finished)
    }

    @Test
    fun anotherIssueThatCannotBeReadIsNotSavedAndItsReasonIsShown() {
        val unavailable = UnavailableContentException(UnavailableContentException.CauseType.PREMIUM_CONTENT)
        // The availability check for another issue now fails with a premium-content reason.
        availability = Completable.error(unavailable)

        viewModel.saveReadingPosition(MagazineId("m1"), pick("m2"))

        assertEquals(listOf(MagazineId("m2")), checked)
        assertEquals(emptyList<ReadingPosition>(), saved)
        // The view is shown the message id that the exception itself carries, and
        // setHasNextContent is never called.
        assertEquals(listOf(unavailable.localizedMessageId), shownErrors)
        assertEquals(0, finished)
    }

    @Test
    fun aContentsLoadThatFailsOfflineShowsTheConnectionMessage() {
        viewModel.loadTableOfContents(MagazineId("m1"))

        assertEquals(listOf(NetworkErrorStrings.connectionError), shownErrors)
        // A failed load leaves the content state at null and shows only the connection error
        // string.
        assertEquals(null, viewModel.contentStateFlow.value)
    }
}
