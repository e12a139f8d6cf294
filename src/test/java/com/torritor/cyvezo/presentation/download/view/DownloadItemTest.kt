/*
 * Inflates the row layout, binds it through DownloadItem with a DownloadItemModel made from a fake
 * progress entry and the fixed time, and reads the bound views' visibility. The row helper changes
 * only the status, the closing time and the editing flag, so each assertion isolates one of them.
 * Closing times are set relative to now, so the outcome does not depend on the real clock.
 */
package com.torritor.cyvezo.presentation.download.view

import android.view.LayoutInflater
import android.view.View
import app.binding3.ItemDownloadBinding
import app.download.FakeDownloadRepository.Companion.progress
import app.download.item.DownloadItemModel
import app.magazine.model.DownloadStatus
import com.torritor.cyvezo.R
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Downloads screen: what a row offers follows the download's state at the list's time. */
@RunWith(RobolectricTestRunner::class)
class DownloadItemTest {
    /**
     * A fixed list time, one million milliseconds after the epoch.
     */
    private val now = Date(1_000_000)

    private fun row(status: DownloadStatus, closesAt: Date, editing: Boolean = false): ItemDownloadBinding {
        val context = RuntimeEnvironment.getApplication()
        val binding = ItemDownloadBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_download, null))
        // The two empty lambdas fill the model's callbacks, which these checks never call; the row
        // is bound at position 0.
        DownloadItem(DownloadItemModel(progress("1", status, closesAt), now, editing, {}, {})).bind(binding, 0)
        return binding
    }

    @Test
    fun aPausedDownloadOffersStartAndARunningOneShowsItsProgress() {
        // 86,400,000 ms is one day, so the magazine is still open at the list's time.
        val open = Date(now.time + 86_400_000)
        val paused = row(DownloadStatus.Paused, open).progressBinding
        val running = row(DownloadStatus.InProgress, open).progressBinding

        assertEquals(View.VISIBLE, paused.downloadStart.visibility)
        assertEquals(View.GONE, paused.progressContainer.visibility)
        assertEquals(View.GONE, running.downloadStart.visibility)
        assertEquals(View.VISIBLE, running.progressContainer.visibility)
    }

    @Test
    fun aClosedMagazineIsMaskedAndOffersNoDownloadAndEditingShowsTheCheckBox() {
        // One millisecond before now is the closest time that counts as closed.
        val closed = row(DownloadStatus.Completed, Date(now.time - 1))
        val editing = row(DownloadStatus.Completed, Date(now.time - 1), editing = true)

        assertEquals(View.VISIBLE, closed.closedMagazineThumbnailMask.visibility)
        assertEquals(View.GONE, closed.progressBinding.downloadStart.visibility)
        assertEquals(View.VISIBLE, closed.progressBinding.downloadDone.visibility)
        assertEquals(View.VISIBLE, editing.selectionCheckBox.visibility)
        assertEquals(View.GONE, editing.progressBinding.root.visibility)
    }
}
