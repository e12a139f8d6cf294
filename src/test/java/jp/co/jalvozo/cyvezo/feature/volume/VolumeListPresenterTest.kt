/*
 * Runs the volume list's view model against stub loaders, a recording navigator and a real
 * PageAdapter, all on trampoline schedulers so each load has finished by the time the call
 * returns. A VolumeListView stub passes each result to the adapter, and row() binds a single
 * adapter row so its texts and buttons can be checked. The tests cover the first page and its row
 * buttons, pull-to-refresh on success and on failure, and how a next page is added while the
 * owned-only filter is on.
 */
package jp.co.jalvozo.cyvezo.feature.volume

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.SchedulerProvider
import app.catalog.ListedVolumeInfo
import app.catalog.PurchaseInfoModel
import app.catalog.SeriesVolumesModel
import app.catalog.SpineModel
import app.catalog.VolumeDetailModel
import app.download.read.SeriesMagazineRepository
import app.purchase3.VisibilityFilter
import app.reading.ReadVolume
import app.usecase.VolumeLoader
import app.usecase.VolumeSingle
import app.usecase2.PurchaseStream
import app.viewer.adapter.PageAdapter
import com.torritor.cyvezo.R
import com.torritor.cyvezo.domain.model.RequestOrder
import com.torritor.cyvezo.domain.model.gen.AuthorModel
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.id.VolumeId
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import product.ProductInfo

/**
 * Volume list: the first page is shown as rows; a row's button buys a volume that needs
 * buying and opens one already bought.
 */
@RunWith(RobolectricTestRunner::class)
class VolumeListPresenterTest {
    /**
     * Records each navigator call in order as "buy", "read" or "detail" followed by the volume
     * code, so one list shows which screen every tap would open.
     */
    private val opened = mutableListOf<String>()
    /**
     * When true, the first-page loader returns an IOException instead of its two volumes. It is
     * read on every call, so it can be switched between loads.
     */
    private var loadFails = false
    /**
     * Counts calls to showError. The refresh test expects 1 after a successful refresh and 2 after
     * a failed one.
     */
    private var refreshEnds = 0
    /**
     * What the next-page loader returns. It starts empty and is set inside a test before
     * loadMoreVolumes is called.
     */
    private var nextPage = SeriesVolumesModel.empty()

    /**
     * Builds one listed volume with a fixed author, date, spine and price of 500. Only the id, the
     * title and the purchased flag (the first PurchaseInfoModel argument) change between calls.
     */
    private fun volume(id: String, title: String, purchased: Boolean) = ListedVolumeInfo(
        AuthorModel("a1", "Author"),
        VolumeDetailModel(
            id, false, 1f, "2026-01-01T00:00:00+09:00",
            PurchaseInfoModel(purchased, false, true, false, 500L),
            SpineModel("rtl", "horizontal", false), null, title, null,
        ),
    )

    private val viewModel = VolumeDetailViewModel2(
        object : VolumeSingle {
            // Always returns the same first page: v1 not yet bought, then v2 already bought. The
            // test's row positions and the expected "buy v1", "read v2" depend on this order.
            override fun loadVolumesSingle(seriesId: SeriesId, order: RequestOrder): Single<SeriesVolumesModel> =
                if (loadFails) Single.error(java.io.IOException("offline"))
                else Single.just(SeriesVolumesModel(true, listOf(volume("v1", "第1巻", false), volume("v2", "第2巻", true))))
        },
        object : VolumeLoader {
            // Ignores the loaded volumes it is given and returns whatever nextPage holds when it
            // is called.
            override fun loadVolumes(seriesId: SeriesId, order: RequestOrder, loadedVolumes: SeriesVolumesModel) =
                Single.just(nextPage)
        },
        object : PurchaseStream { override fun observePurchases() = Observable.never<ProductInfo>() },
        object : SeriesMagazineRepository { override fun findMagazines(seriesId: SeriesId) = Observable.never<List<ReadVolume>>() },
        object : SchedulerProvider {
            // Both schedulers are trampolines, so the subscribe and observe steps run on the
            // calling thread and the assertions can follow the calls directly.
            override fun mainThread() = Schedulers.trampoline()
            override fun io() = Schedulers.trampoline()
        },
        object : VolumeNavigator() {
            override fun openVolume(volumeId: VolumeId) { opened += "read ${volumeId.code}" }
            override fun openVolumeById(volumeId: String) { opened += "detail $volumeId" }
            override fun openPurchase(product: Product) { opened += "buy ${product.id.code}" }
        },
    )

    /**
     * A real adapter. Every view callback writes into it, so its itemCount and bound rows show
     * what the presenter delivered.
     */
    private val adapter = PageAdapter()

    private val view = object : VolumeListView {
        override fun showLoading() = Unit
        override fun hideLoading() = Unit
        override fun showError() { refreshEnds++ }
        override fun showVolumes(volumes: SeriesVolumesModel) = adapter.appendVolumes(volumes)
        override fun showReadVolumes(readVolumes: List<ReadVolume>) = adapter.onReadVolumesChanged(readVolumes)
        override fun showVolumeList(list: SeriesVolumesModel) = adapter.setVolumes(list)
        override fun showPurchaseResult(purchaseResult: ProductInfo) = adapter.onPurchaseResult(purchaseResult)
    }

    /**
     * Inflates and binds one row outside any layout pass. The parent RecyclerView with a layout
     * manager gives onCreateViewHolder a container, and executePendingBindings applies the data
     * binding at once so the texts and click listeners are in place before they are read.
     */
    private fun row(position: Int): View {
        val parent = RecyclerView(RuntimeEnvironment.getApplication()).apply {
            layoutManager = LinearLayoutManager(context)
        }
        val holder = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(holder, position)
        holder.binding.executePendingBindings()
        return holder.binding.root
    }

    /**
     * Gathers the text of every TextView under a view, depth first. Views that are neither
     * TextViews nor groups add nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun rowsShowTheVolumesAndTheirButtonsBuyOrRead() {
        // The fragment's wiring of the row taps to the presenter.
        adapter.itemClicks.subscribe(viewModel::onPurchaseClicked)
        // A tap on the row as a whole goes to onVolumeClicked, while itemClicks, subscribed above,
        // goes to onPurchaseClicked.
        adapter.itemLongClicks.subscribe(viewModel::onVolumeClicked)
        viewModel.attach(view)
        viewModel.loadVolumes(SeriesId("s1"), RequestOrder.DESCENDING)

        assertEquals(2, adapter.itemCount)
        val first = row(0)
        assertTrue(first.texts().contains("第1巻"))
        // v1 is not bought, so its button is expected to open the purchase ("buy v1"). v2 is
        // bought, so its button opens the reader ("read v2").
        first.findViewById<View>(R.id.purchase_button)!!.performClick()
        row(1).findViewById<View>(R.id.purchase_button)!!.performClick()

        assertEquals(listOf("buy v1", "read v2"), opened)
    }

    @Test
    fun pullToRefreshEndsTheSpinnerWhetherTheLoadSucceedsOrFails() {
        viewModel.attach(view)

        viewModel.refreshVolumes(SeriesId("s1"), RequestOrder.DESCENDING)
        assertEquals(2, adapter.itemCount)
        assertEquals(1, refreshEnds)

        loadFails = true
        viewModel.refreshVolumes(SeriesId("s1"), RequestOrder.DESCENDING)
        assertEquals(2, refreshEnds)
    }

    /** With the owned-only filter on, the next page (one volume to buy, one owned) adds one row after the shown one. */
    @Test
    fun nextPageUnderAFilterInsertsOnlyTheShownRows() {
        // Collects every (start, count) pair the adapter reports as inserted. The final assertion
        // allows no insertion events from the first page or the filter change, only from the next
        // page.
        val inserted = mutableListOf<Pair<Int, Int>>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart to itemCount }
        })
        viewModel.attach(view)
        viewModel.loadVolumes(SeriesId("s1"), RequestOrder.DESCENDING)
        // With owned-only on, only v2 of the first page is shown, at position 0.
        adapter.setFilter(VisibilityFilter.SHOW_PURCHASED_ONLY)
        nextPage = SeriesVolumesModel(false, listOf(volume("v3", "第3巻", false), volume("v4", "第4巻", true)))
        // Of v3 (not bought) and v4 (bought), only v4 passes the filter. So the shown count
        // becomes 2 (v2 and v4) and one row is inserted at position 1.
        viewModel.loadMoreVolumes(SeriesId("s1"), RequestOrder.DESCENDING, adapter.allVolumes)

        assertEquals(2, adapter.itemCount)
        assertEquals(listOf(1 to 1), inserted)
    }
}
