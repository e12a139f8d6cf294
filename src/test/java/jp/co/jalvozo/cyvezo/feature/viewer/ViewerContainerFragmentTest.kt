package jp.co.jalvozo.cyvezo.feature.viewer

import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import app.datasource.BookDataSource
import app.domain.usecase.LoadTodayMyLike
import app.domain.usecase.MissionEventUseCase
import app.domain.usecase.ReadingHistoryUseCase
import app.navigation.SeriesNavigationHandlerAlt
import app.repository3.SeriesFavoriteRepository
import app.viewer2.ViewerBook
import app.viewer2.EpisodeViewerPage
import app.graphql2.ApolloService
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import java.util.UUID
import app.viewer5.HorizontalViewerViewModel
import presentation.viewer.vertical.VerticalViewerViewModel
import app.navigation.ViewerBookNavigatorImpl
import app.section.SectionAdapter
import androidx.recyclerview.widget.RecyclerView
import app.viewer6.OpeningPageResolver
import app.viewer6.PagePrefetcher
import app.viewer6.RecoveryClearer
import app.viewer6.RecoveryLoader
import app.analytics3.SchedulerProvider
import app.catalog.EpisodeViewerModel
import app.data.model.ResponseEpisodeViewerEntity
import app.di3.GsonProvider
import app.domain.usecase.SaveReadingHistory
import app.download.read.EpisodePagesStore
import app.mapper4.ViewerPageMapper
import app.series.source.SeriesSource
import com.google.android.material.slider.Slider
import com.torritor.cyvezo.presentation.viewer.horizontal.page.view.FinishReadingPageFieldInjector
import com.torritor.cyvezo.presentation.viewer.horizontal.page.view.FinishReadingPageFragment
import com.torritor.cyvezo.presentation.viewer.horizontal.page.view.FinishReadingPageFragmentInjector
import com.torritor.cyvezo.presentation.viewer.horizontal.page.view.SinglePageFragment
import com.torritor.cyvezo.presentation.viewer.horizontal.view.pager.HorizontalViewerPager
import io.reactivex.schedulers.Schedulers
import viewer.page.ImagePage
import viewer.page.Page
import app.viewer5.ViewerNavigator
import com.torritor.cyvezo.domain.model.id.BookId
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.MagazineId
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.id.VolumeId
import com.torritor.cyvezo.domain.model.tableofcontents.magazine.RelatedMagazineContent
import com.torritor.cyvezo.domain.model.viewer.ReadingPosition
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.IOException
import java.lang.reflect.Proxy
import java.time.Clock
import javax.inject.Provider
import jp.co.jalvozo.cyvezo.core.navigation.NavViewerBookType
import jp.co.jalvozo.cyvezo.data.repository.BooleanFlag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import mylist.MyListAddAction
import mylist.MyListObserver
import mylist.MyListRemoveAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import review.InAppReviewHandler
import series.usecase.SeriesDateQuery
import testing.FragmentHostActivity
import testing.FragmentTestApp

/**
 * J31/J32 through the screen: a book opens in the paged reader and its pages turn; a book that
 * cannot be reached leaves the viewer empty with the apology and its retry; retry loads the book
 * again, showing the progress bar instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FragmentTestApp::class)
class ViewerContainerFragmentTest {

    /** An outside port the path under test never reaches, except for the members [answer] gives. */
    private inline fun <reified T> port(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            when (method.name) {
                "toString" -> "port"
                "hashCode" -> 0
                "equals" -> false
                else -> answer(method.name) ?: error("not used here: ${method.name}")
            }
        } as T

    private val favoriteRepository = object : SeriesFavoriteRepository {
        override fun observeSeries(seriesId: SeriesId) = Observable.never<app.list.ListMembership>()
        override fun follow(seriesId: SeriesId) = Completable.complete()
        override fun unfollow(seriesId: SeriesId) = Completable.complete()
    }

    private fun viewModel(apollo: ApolloService = port(), fetch: (BookId) -> Single<ViewerBook>) = ViewerContainerViewModel(
        Clock.systemUTC(),
        apollo,
        port(),
        port(),
        port { if (it == "recordPurchase" || it == "recordPageProgress") Unit else null },
        port(),
        MyListAddAction(favoriteRepository),
        port(),
        object : BookDataSource {
            override fun fetchBook(bookId: BookId) = fetch(bookId)
        },
        LoadTodayMyLike(Clock.systemUTC(), port()),
        MissionEventUseCase(port(), port()),
        MyListObserver(favoriteRepository),
        port<SeriesDateQuery> { if (it == "observeSeriesAt") emptyFlow<Any>() else null },
        MyListRemoveAction(favoriteRepository),
        Dispatchers.Unconfined,
        object : ViewerNavigator() {
            override fun openEpisode(episodeId: EpisodeId, seriesId: SeriesId) = Unit
            override fun openMagazine(magazineId: MagazineId, readingPosition: ReadingPosition, relatedMagazineContents: List<RelatedMagazineContent>) = Unit
            override fun openVolume(volumeId: VolumeId, readingPosition: ReadingPosition) = Unit
        },
        BooleanFlag(),
        ReadingHistoryUseCase(port { if (it == "observeBooks") flowOf(emptyList<Any>()) else null }),
        SavedStateHandle(mapOf("idString" to "e1", "bookType" to NavViewerBookType.episode)),
    )

    private fun install(activity: FragmentHostActivity, viewModel: ViewerContainerViewModel, reader: ViewModel? = null) {
        val viewModelComponent = object : ViewModelComponent, GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
            override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
                mapOf(ViewerContainerViewModel::class.java to Provider<ViewModel> { viewModel },
                    HorizontalViewerViewModel::class.java to Provider<ViewModel> { reader!! },
                    VerticalViewerViewModel::class.java to Provider<ViewModel> { reader!! })
            override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
        }
        val builder = object : ViewModelComponentBuilder {
            override fun savedStateHandle(handle: SavedStateHandle) = this
            override fun viewModelLifecycle(viewModelLifecycle: dagger.hilt.android.ViewModelLifecycle) = this
            override fun build(): ViewModelComponent = viewModelComponent
        }
        val fragmentComponent = object : FragmentComponent, GeneratedComponent,
            ViewerContainerFragmentEntryPoint, HorizontalViewerFragmentEntryPoint, FinishReadingPageFragmentInjector,
            VerticalViewerFragmentEntryPoint,
            DefaultViewModelFactories.FragmentEntryPoint {
            override fun inject(finishReadingPageFragment: FinishReadingPageFragment) =
                FinishReadingPageFieldInjector.setReadingState(finishReadingPageFragment, SeriesNavigationHandlerAlt())
            override fun injectVerticalViewer(injectReceiver: VerticalViewerFragment) {
                VerticalViewerFragmentInjector.injectSettings(injectReceiver, SeriesNavigationHandlerAlt())
                VerticalViewerFragmentInjector.injectPresenter(injectReceiver, port { Unit })
                VerticalViewerFragmentInjector.injectRouter(injectReceiver, port { Unit })
            }
            override fun injectHorizontalViewer(injectReceiver: HorizontalViewerFragment) {
                HorizontalViewerFragmentInjector.injectPresenter(injectReceiver, port { Unit })
                HorizontalViewerFragmentInjector.injectRouter(injectReceiver, port { Unit })
            }
            override fun injectViewerContainer(injectReceiver: ViewerContainerFragment) {
                ViewerContainerFragmentInjector.injectSettings(injectReceiver, SeriesNavigationHandlerAlt())
                ViewerContainerFragmentInjector.injectListener(injectReceiver, object : InAppReviewHandler {
                    override suspend fun isReviewRequired() = false
                    override suspend fun markReviewSkipped() = Unit
                    override fun finishReviewFlow() = Unit
                })
            }
            override fun getHiltInternalFactoryFactory() =
                DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                    mapOf<Class<*>, Boolean>(ViewerContainerViewModel::class.java to true, HorizontalViewerViewModel::class.java to true,
                        VerticalViewerViewModel::class.java to true), builder)
        }
        activity.install(fragmentComponent)
    }

    /** Opens the viewer through the navigation graph, as the app's routes do, and gives back the container's view. */
    private fun open(viewModel: ViewerContainerViewModel, reader: ViewModel? = null): NavHostFragment {
        val controller = Robolectric.buildActivity(FragmentHostActivity::class.java)
        install(controller.get(), viewModel, reader)
        val activity = controller.setup().get()
        val navHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, navHost)
            .setPrimaryNavigationFragment(navHost)
            .commitNow()
        navHost.navController.setGraph(
            navHost.navController.createGraph(startDestination = 1) {
                fragment<ViewerContainerFragment>(1)
            },
            bundleOf("idString" to "e1"),
        )
        shadowOf(Looper.getMainLooper()).idle()
        return navHost
    }

    /** The server knows nothing more of the episode: every GraphQL query answers without data. */
    private val noGraphQl = Proxy.newProxyInstance(ApolloService::class.java.classLoader, arrayOf(ApolloService::class.java)) { _, method, args ->
        @Suppress("UNCHECKED_CAST")
        if (method.name == "query") ApolloResponse.Builder(args[0] as Operation<Operation.Data>, UUID.randomUUID()).build()
        else error("not used here: ${method.name}")
    } as ApolloService

    private val episodeJson = """
        {"author":{"id":"a1","name":"Author"},"back_link_slots":[],"can_show_finish_reading_page":false,
         "current_episode":{"author_comment":null,"id":"e1","is_new":false,"number":1.0,"number_label":"1",
          "permalink":"http://x/episode/e1","published_at":"2026-01-01T00:00:00+09:00",
          "purchase_info":{"has_purchased":true,"is_free":true,"purchasable":false,"subscribable":false,"unit_price":null},
          "spine":{"reading_direction":"rtl","scroll_direction":"horizontal","starts_from_latter":false},
          "thumbnail_uri_template":null,"title":"Ep 1","comment_count":0},
         "front_link_slots":[],
         "image_sizes":[{"width":750,"height":1100},{"width":750,"height":1100}],
         "image_uris":["file:///no/such/p1.jpg","file:///no/such/p2.jpg"],
         "next_episode":null,"previous_episode":null,
         "series":{"author_comment":null,"description":null,"id":"s1","like":{"count":0},"mylisted":false,
          "serial_info":{"day_of_week_label":null,"description":null,"interval_label":null,"is_new_ongoing":false,
           "is_ongoing":true,"is_ongoing_in_magazine":false},
          "series_sub_thumbnail":{"horizontal_with_logo_uri_template":null,"horizontal_without_logo_uri_template":null,
           "square_with_logo_uri_template":null,"square_without_logo_uri_template":null,
           "vertical_with_logo_uri_template":null,"vertical_without_logo_uri_template":null},
          "short_description":null,"thumbnail_uri_template":null,"title":"Series","total_episodes_count":1},
         "magazine_label":null,"ticket":null}
    """.trimIndent()

    /**
     * J31 + J32: a right-to-left episode opens in the paged reader on its first page; a tap on the
     * left edge turns to the next page, which is marked read and moves the slider.
     */
    @Test
    fun aBookOpensInThePagedReaderAndATapTurnsToTheNextPage() {
        val book = EpisodeViewerPage(ViewerPageMapper.translate(
            GsonProvider.gson.fromJson(episodeJson, ResponseEpisodeViewerEntity::class.java)), false)
        val marked = mutableListOf<List<Int>>()
        val reader = HorizontalViewerViewModel(
            port(),
            object : EpisodePagesStore {
                override fun save(episode: EpisodeViewerModel, pages: List<Page>) =
                    Completable.fromAction { marked += pages.map { it.number } }
            },
            port(), port(), port(), port(),
            port<SeriesSource> { if (it == "getSeries") Observable.never<Any>() else null },
            object : SchedulerProvider {
                override fun mainThread() = Schedulers.trampoline()
                override fun io() = Schedulers.trampoline()
            },
            port<OpeningPageResolver> { Completable.complete() },
            port<RecoveryLoader> { Completable.complete() },
            port<RecoveryClearer> { Completable.complete() },
            port<PagePrefetcher> { Unit },
            SaveReadingHistory(port { Unit }),
            port(),
            MissionEventUseCase(port { if (it == "isMissionFeatureEnabled") false else null }, port()),
            object : ViewerNavigator() {
                override fun openEpisode(episodeId: EpisodeId, seriesId: SeriesId) = Unit
                override fun openMagazine(magazineId: MagazineId, readingPosition: ReadingPosition, relatedMagazineContents: List<RelatedMagazineContent>) = Unit
                override fun openVolume(volumeId: VolumeId, readingPosition: ReadingPosition) = Unit
            },
        )
        val container = open(viewModel(noGraphQl) { Single.just(book) }, reader).childFragmentManager.primaryNavigationFragment!!
        val viewer = container.childFragmentManager.findFragmentById(ViewerIds.frame_viewer) as HorizontalViewerFragment
        val pager = viewer.requireView().requireViewById<HorizontalViewerPager>(R.id.horizontalViewerViewPager)
        val slider = viewer.requireView().requireViewById<Slider>(R.id.viewerSlider)

        assertEquals(3, pager.adapter!!.count) // two images, then the finish-reading page
        assertEquals(0, pager.currentItem)
        assertEquals(2f, slider.value) // the slider runs right to left
        assertEquals(listOf(1), shownPages(viewer))

        pager.gestureListener!!.onLeftEdgeTap()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, pager.currentItem)
        assertEquals(1f, slider.value)
        assertEquals(listOf(2), marked.last())
        assertEquals(listOf(2), shownPages(viewer))
    }

    /** The page numbers of the page fragments the reader has resumed (only the current one is). */
    private fun shownPages(viewer: HorizontalViewerFragment) =
        viewer.childFragmentManager.fragments.filterIsInstance<SinglePageFragment>()
            .filter { it.isResumed && it.view != null }
            .map { it.requireArguments().getParcelable<ImagePage>("page")!!.number }

    /** J33: a top-to-bottom episode opens in the scroll reader, which lists its two page images and marks the first one read. */
    @Test
    fun aTopToBottomBookOpensInTheScrollReader() {
        val book = EpisodeViewerPage(ViewerPageMapper.translate(GsonProvider.gson.fromJson(
            episodeJson.replace("\"rtl\"", "\"ttb\"").replace("\"horizontal\"", "\"vertical\""),
            ResponseEpisodeViewerEntity::class.java)), false)
        val marked = mutableListOf<List<Int>>()
        val reader = VerticalViewerViewModel(
            object : SchedulerProvider {
                override fun mainThread() = Schedulers.trampoline()
                override fun io() = Schedulers.trampoline()
            },
            port(), port(), port(),
            object : EpisodePagesStore {
                override fun save(episode: EpisodeViewerModel, pages: List<Page>) =
                    Completable.fromAction { marked += pages.map { it.number } }
            },
            port(),
            port<OpeningPageResolver> { Completable.complete() },
            port<RecoveryLoader> { Completable.complete() },
            port<RecoveryClearer> { Completable.complete() },
            SaveReadingHistory(port { Unit }),
            port(),
            MissionEventUseCase(port { if (it == "isMissionFeatureEnabled") false else null }, port()),
            ViewerBookNavigatorImpl(),
        )
        val container = open(viewModel(noGraphQl) { Single.just(book) }, reader).childFragmentManager.primaryNavigationFragment!!
        val viewer = container.childFragmentManager.findFragmentById(ViewerIds.frame_viewer) as VerticalViewerFragment
        val list = viewer.requireView().requireViewById<RecyclerView>(R.id.verticalViewer)
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        list.viewTreeObserver.dispatchOnPreDraw()
        shadowOf(Looper.getMainLooper()).idle()

        val adapter = list.adapter as SectionAdapter
        assertEquals(2, (0 until adapter.itemCount).count { adapter.getItem(it) is ImagePageItem })
        assertTrue(list.childCount > 0)
        assertEquals(listOf(1), marked.first()) // the first page is on screen, so it is read
    }

    @Test
    fun anUnreachableBookShowsTheApologyAndItsRetryLoadsTheBookAgain() {
        val asked = mutableListOf<BookId>()
        val viewModel = viewModel { bookId ->
            asked += bookId
            if (asked.size == 1) Single.error(IOException("offline")) else Single.never()
        }
        val navHost = open(viewModel)
        val view = navHost.childFragmentManager.primaryNavigationFragment!!.requireView()
        val apology = view.requireViewById<View>(ViewerIds.apologyButton).parent as View
        val progress = view.requireViewById<View>(ViewerIds.progressBar)

        assertEquals(listOf<BookId>(EpisodeId("e1")), asked)
        assertEquals(View.VISIBLE, apology.visibility)
        assertEquals(View.GONE, progress.visibility)

        view.requireViewById<View>(ViewerIds.apologyButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<BookId>(EpisodeId("e1"), EpisodeId("e1")), asked)
        assertEquals(View.GONE, apology.visibility)
        assertEquals(View.VISIBLE, progress.visibility)
    }
}
