/*
 * Wires a real DownloadViewModel to several parts. They are FakeDownloadRepository, a proxy-backed
 * AppPreferences that keeps the order in savedOrder, and trampoline schedulers that run every Rx
 * step synchronously on the test thread. The last is a View that forwards to a real
 * DownloadAdapter while logging what it was shown. The first test checks the title order shown
 * before and after a sort change, and that the new order is saved. The second test walks through
 * edit, tap and delete, then checks the repository call and the logged view events in order.
 */
package app.downloads

import app.analytics3.SchedulerProvider
import app.billing2.AppPreferences
import app.common.time.TimeSource
import app.data.store.MagazineDownloader
import app.magazine.api.MagazineApi
import app.download.DeleteSelectedDownloads
import app.download.FakeDownloadRepository
import app.download.FakeDownloadRepository.Companion.progress
import app.download.ObserveDownloadProgresses
import app.download.selection.DownloadItemSelections
import app.magazine.model.DownloadProgresses
import app.magazine.model.DownloadProgresses.SortOrder
import app.magazine.model.DownloadStatus
import com.torritor.cyvezo.domain.model.exception.download.DownloadException
import com.torritor.cyvezo.domain.model.exception.download.DownloadWarning
import com.torritor.cyvezo.domain.model.id.MagazineId
import com.torritor.cyvezo.presentation.download.view.DownloadAdapter
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Downloads screen: listing in the saved order, re-sorting, and deleting a selection. */
@RunWith(RobolectricTestRunner::class)
class DownloadViewModelTest {
    private val now = Date(1_000_000)
    /**
     * The two rows disagree on each key: 2 closes sooner, but 1 was downloaded later. This makes
     * the expected title order flip when the sort changes.
     */
    private val repository = FakeDownloadRepository(
        listOf(
            progress("1", DownloadStatus.Completed, Date(now.time + 5_000)).withDownloadedAt(2),
            progress("2", DownloadStatus.InProgress, Date(now.time + 1_000)).withDownloadedAt(1),
        )
    )
    private var savedOrder = SortOrder.ClosingDate
    /**
     * A dynamic proxy implements only the order getter and setter, storing the value in
     * savedOrder. Any other AppPreferences call throws, so a view model reading other preferences
     * makes the test fail.
     */
    private val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppPreferences::class.java)) { _, method, args ->
        when (method.name) {
            "getDownloadsOrder" -> savedOrder
            "setDownloadsOrder" -> { savedOrder = args[0] as SortOrder; null }
            else -> throw UnsupportedOperationException(method.name)
        }
    } as AppPreferences
    /**
     * Trampoline runs work immediately on the calling thread, so each view-model call has finished
     * when it returns and the assertions need no waiting.
     */
    private val schedulers = object : SchedulerProvider {
        override fun mainThread() = Schedulers.trampoline()
        override fun io() = Schedulers.trampoline()
    }
    private val clock = object : TimeSource {
        override fun now() = now
        override fun nowAsync() = Single.just(now)
    }

    /**
     * Copies a progress with only downloadedAt replaced, given in milliseconds.
     */
    private fun app.magazine.model.DownloadProgress.withDownloadedAt(millis: Long) = app.magazine.model.DownloadProgress(
        downloadStatus, Date(millis), bookId, title, thumbnailUriTemplate, publishedAt, closesAt, downloadedBytes, totalBytes,
    )

    /** The screen's view side: the real list adapter holds rows and selections. */
    private inner class View : DownloadView {
        val adapter = DownloadAdapter({}, {})
        // Gets one list of titles per showProgresses call, in display order.
        val shown = mutableListOf<List<String>>()
        val events = mutableListOf<String>()
        private var editing = false
        override fun isEditing() = editing
        // Keeps its own flag and the adapter's in step, so isEditing reflects what finishEditing
        // set.
        override fun setEditing(editing: Boolean) { this.editing = editing; adapter.setEditing(editing) }
        override fun getSelections() = adapter.getSelections()
        override fun finishEditing() { events += "finish"; setEditing(false) }
        override fun showDownloadTime(time: Date) = adapter.setDate(time)
        override fun showSelections(selections: DownloadItemSelections) { events += "selected ${selections.countSelected()}" }
        override fun showProgresses(progresses: DownloadProgresses) {
            shown += progresses.map { it.title }
            adapter.updateProgresses(progresses)
        }
        // Logs the prompt and confirms at once, so a delete goes through without any user input.
        override fun confirmDelete(onConfirm: () -> Unit) { events += "confirm"; onConfirm() }
        override fun showMessage(message: Int) { events += "message" }
        override fun showWarning(downloadWarning: DownloadWarning, onConfirm: () -> Unit) = Unit
        override fun showError(downloadException: DownloadException) = Unit
        override fun updateSelections(selections: DownloadItemSelections) = adapter.setSelections(selections)
        override fun showDeleted() { events += "deleted" }
    }

    private fun viewModel() = DownloadViewModel(
        ObserveDownloadProgresses(repository),
        object : MagazineDownloader { override fun download(magazineId: MagazineId, withoutWifi: Boolean) = Completable.complete() },
        object : MagazineApi { override fun fetchMagazine(magazineId: MagazineId) = Completable.complete() },
        DeleteSelectedDownloads(repository),
        preferences, clock, schedulers,
        object : DownloadNavigator() { override fun openMagazine(magazineId: MagazineId) = Unit },
    )

    @Test
    fun listFollowsTheSavedOrderAndANewOrderIsSavedAndApplied() {
        val view = View()
        val viewModel = viewModel().apply { attach(view); subscribeProgresses() }

        viewModel.changeOrder(SortOrder.DownloadedDate)

        // The first list follows the saved closing-date order, 2 then 1. The change re-sorts to 1
        // then 2, and setDownloadsOrder writes it into savedOrder.
        assertEquals(listOf(listOf("Magazine 2", "Magazine 1"), listOf("Magazine 1", "Magazine 2")), view.shown)
        assertEquals(SortOrder.DownloadedDate, savedOrder)
    }

    @Test
    fun aTappedItemIsSelectedInEditModeAndOnlyItIsDeletedAfterConfirming() {
        val view = View()
        val viewModel = viewModel().apply { attach(view); subscribeProgresses() }

        viewModel.onEditClick()
        viewModel.onItemClick(MagazineId("2"))
        viewModel.onDeleteClick()

        assertEquals(listOf(listOf(MagazineId("2"))), repository.cleaned)
        // Entering edit shows zero selected and the tap on 2 makes one. The delete then asks for
        // confirmation, deletes, and ends edit mode.
        assertEquals(listOf("selected 0", "selected 1", "confirm", "deleted", "finish"), view.events)
        assertFalse(view.isEditing())
    }
}
