package jp.co.jalvozo.cyvezo.feature.viewer.tableofcontents

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.SchedulerProvider
import app.catalog.EpisodeDetailModel
import app.catalog.PurchaseInfoModel
import app.catalog.SeriesEpisodesModel
import app.catalog.SpineModel
import app.download.read.SeriesRepository
import app.episodelist.adapter.ComposeViewHolder
import app.episodelist.adapter.EpisodeListAdapter
import app.episodelist.adapter.EpisodeListItemView
import app.reading.ReadEpisode
import app.reading3.ReadingPositionWriter
import app.usecase.EpisodeLoader
import app.usecase.EpisodeSingleLoader
import app.usecase2.PurchaseStream
import app.viewer2.ContentType
import com.torritor.cyvezo.domain.model.RequestOrder
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.viewer.ReadingPosition
import dagger.hilt.internal.GeneratedComponentManager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType
import jp.co.jalvozo.cyvezo.feature.account.ScreenTestApp
import jp.co.jalvozo.cyvezo.feature.viewer.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import product.ProductInfo

/**
 * The viewer's table of episodes: the sheet lists the series' episodes, and tapping a readable one
 * saves it as the next reading position and hands the viewer the result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class)
class TableOfEpisodesBottomSheetDialogFragmentTest {

    class HostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun generatedComponent(): Any = (application as ScreenTestApp).activityComponent()
    }

    private val calls = mutableListOf<String>()

    private fun episode(number: Int) = EpisodeDetailModel(
        authorComment = null, id = "e-$number", isNew = false, number = number.toFloat(), numberLabel = null,
        permalink = "", publishedAt = "2026-01-01T00:00:00+09:00",
        purchaseInfo = PurchaseInfoModel(false, true, false, false, 0L),
        spine = SpineModel("rtl", "horizontal", false), thumbnailUriTemplate = null, title = null, commentCount = 0,
    )

    private fun viewModel() = TableOfEpisodesViewModel(
        object : EpisodeSingleLoader {
            override fun fetchEpisodes(seriesId: String, order: RequestOrder): Single<SeriesEpisodesModel> {
                calls += "load $seriesId $order"
                return Single.just(SeriesEpisodesModel(listOf(1, 2, 3).map(::episode), false, null))
            }
        },
        object : EpisodeLoader {
            override fun fetchEpisodes(seriesId: String, order: RequestOrder, loadedEpisodes: SeriesEpisodesModel) =
                Single.never<SeriesEpisodesModel>()
        },
        object : PurchaseStream {
            override fun observePurchases(): Observable<ProductInfo> = Observable.never()
        },
        object : SeriesRepository {
            override fun findSeriesList(seriesId: SeriesId): Observable<List<ReadEpisode>> = Observable.never()
        },
        object : ReadingPositionWriter {
            override fun save(readingPosition: ReadingPosition): Completable {
                calls += "save ${readingPosition.bookId} ${readingPosition.bookType}"
                return Completable.complete()
            }
        },
        object : SchedulerProvider {
            override fun mainThread() = Schedulers.trampoline()
            override fun io() = Schedulers.trampoline()
        },
        object : TableOfEpisodesNavigator() {
            override fun openPurchase(product: Product) {
                calls += "purchase"
            }
        },
    )

    @Test
    fun listsEpisodesAndTappingOneStartsReadingIt() {
        val app = RuntimeEnvironment.getApplication() as ScreenTestApp
        app.viewModels = mapOf<Class<*>, (androidx.lifecycle.SavedStateHandle) -> androidx.lifecycle.ViewModel>(
            TableOfEpisodesViewModel::class.java to { _ -> viewModel() }
        )
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        Navigation.setViewNavController(activity.findViewById<View>(android.R.id.content)!!, NavController(activity))
        var result: Bundle? = null
        activity.supportFragmentManager.setFragmentResultListener("selectTableOfContentsKey", activity) { _, bundle ->
            result = bundle
        }
        val fragment = TableOfEpisodesBottomSheetDialogFragment().apply {
            arguments = Bundle().apply { putParcelable("seriesId", SeriesId("s-1")) }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.list_view)!!
        val adapter = list.adapter as EpisodeListAdapter
        assertEquals(listOf("load s-1 ASCENDING"), calls)
        assertEquals(3, adapter.itemCount)
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.progress_bar)!!.visibility)

        @Suppress("UNCHECKED_CAST")
        val row = adapter.createViewHolder(list, 0) as ComposeViewHolder<EpisodeListItemView>
        adapter.bindViewHolder(row, 1)
        assertEquals("e-2", row.composeView.episodeDetail?.id)
        row.composeView.onClick()
        ShadowLooper.idleMainLooper()

        assertEquals("save e-2 ${ContentType.EPISODE}", calls.last())
        assertEquals(PurchasedType.Other, result?.get("IS_PURCHASED_VIA_TICKET"))
    }
}
