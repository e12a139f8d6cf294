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
 * J31 through the screen: a book that cannot be reached leaves the viewer empty with the apology
 * and its retry; retry loads the book again, showing the progress bar instead.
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

    private fun viewModel(fetch: (BookId) -> Single<ViewerBook>) = ViewerContainerViewModel(
        Clock.systemUTC(),
        port(),
        port(),
        port(),
        port { if (it == "recordPurchase") Unit else null },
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

    private fun install(activity: FragmentHostActivity, viewModel: ViewerContainerViewModel) {
        val viewModelComponent = object : ViewModelComponent, GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
            override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
                mapOf(ViewerContainerViewModel::class.java to Provider<ViewModel> { viewModel })
            override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
        }
        val builder = object : ViewModelComponentBuilder {
            override fun savedStateHandle(handle: SavedStateHandle) = this
            override fun viewModelLifecycle(viewModelLifecycle: dagger.hilt.android.ViewModelLifecycle) = this
            override fun build(): ViewModelComponent = viewModelComponent
        }
        val fragmentComponent = object : FragmentComponent, GeneratedComponent,
            ViewerContainerFragmentEntryPoint, DefaultViewModelFactories.FragmentEntryPoint {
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
                    mapOf<Class<*>, Boolean>(ViewerContainerViewModel::class.java to true), builder)
        }
        activity.install(fragmentComponent)
    }

    @Test
    fun anUnreachableBookShowsTheApologyAndItsRetryLoadsTheBookAgain() {
        val asked = mutableListOf<BookId>()
        val viewModel = viewModel { bookId ->
            asked += bookId
            if (asked.size == 1) Single.error(IOException("offline")) else Single.never()
        }
        val controller = Robolectric.buildActivity(FragmentHostActivity::class.java)
        install(controller.get(), viewModel)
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
