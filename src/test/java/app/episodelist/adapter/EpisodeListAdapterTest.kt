/*
 * Exercises EpisodeListAdapter directly with one owned and one unowned episode built by episode.
 * The first test counts rows under each filter. It then binds and clicks every row, reading which
 * episodes reached readSubject and purchaseSubject through test observers. The second test records
 * onItemRangeInserted calls to check what an append reports while a filter is on.
 */
package app.episodelist.adapter

import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import app.catalog.EpisodeDetailModel
import app.catalog.PurchaseInfoModel
import app.catalog.SeriesEpisodesModel
import app.catalog.SpineModel
import app.purchase3.VisibilityFilter
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The purchases' episode tab: the owned-only filter hides what is not bought, and a tap on a row reads
 * an owned episode but offers an unowned one for purchase.
 */
@RunWith(RobolectricTestRunner::class)
class EpisodeListAdapterTest {
    /**
     * Ownership is the first PurchaseInfoModel argument and the third is its negation; the id also
     * serves as the title.
     */
    private fun episode(id: String, owned: Boolean) = EpisodeDetailModel(
        authorComment = null, id = id, isNew = false, number = 1f, numberLabel = null,
        permalink = "", publishedAt = "2026-01-01T00:00:00+09:00",
        purchaseInfo = PurchaseInfoModel(owned, false, !owned, false, 30L),
        spine = SpineModel("rtl", "horizontal", false), thumbnailUriTemplate = null, title = id, commentCount = 0,
    )

    @Test
    fun filterAndTapsFollowOwnership() {
        val adapter = EpisodeListAdapter()
        // The test observers subscribe before any click, so every emission is recorded.
        val read = adapter.readSubject.test()
        val purchase = adapter.purchaseSubject.test()
        adapter.setEpisodes(SeriesEpisodesModel(listOf(episode("owned", true), episode("unowned", false)), false, null))
        assertEquals(2, adapter.itemCount)
        adapter.setFilter(VisibilityFilter.SHOW_PURCHASED_ONLY)
        assertEquals(1, adapter.itemCount)
        // Switches back to showing all, so the loop below binds both rows: owned at 0 and unowned
        // at 1.
        adapter.setFilter(VisibilityFilter.SHOW_ALL)

        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        for (position in 0 until adapter.itemCount) {
            // Creates a fresh holder per position with view type 0, then binds and clicks it
            // through its composeView.
            val holder = adapter.onCreateViewHolder(parent, 0)
            adapter.onBindViewHolder(holder, position)
            holder.composeView.onClick()
        }
        assertEquals(listOf("owned"), read.values().map { it.id })
        assertEquals(listOf("unowned"), purchase.values().map { it.id })
    }

    /** With the owned-only filter on, a page of one owned and one unowned episode adds one row after the shown ones. */
    @Test
    fun appendedPageUnderAFilterInsertsOnlyTheShownRows() {
        val adapter = EpisodeListAdapter()
        val inserted = mutableListOf<Pair<Int, Int>>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart to itemCount }
        })
        adapter.setEpisodes(SeriesEpisodesModel(listOf(episode("owned", true), episode("unowned", false)), true, null))
        adapter.setFilter(VisibilityFilter.SHOW_PURCHASED_ONLY)
        adapter.appendEpisodes(SeriesEpisodesModel(listOf(episode("owned2", true), episode("unowned2", false)), false, null))
        assertEquals(2, adapter.itemCount)
        // Only owned is shown before the append, so owned2 is inserted at position 1 with count 1
        // and unowned2 adds no row.
        assertEquals(listOf(1 to 1), inserted)
    }
}
