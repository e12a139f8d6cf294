package com.torritor.cyvezo.presentation.discover.view

import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import androidx.recyclerview.widget.RecyclerView
import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import app.analytics3.SchedulerProvider
import app.catalog.ListedSeriesInfo
import app.catalog.SeriesListModel
import app.catalog.SeriesModel
import app.catalog.SeriesSubThumbnailModel
import app.repository3.WorkSearchRepository
import app.search.usecase.SearchKeywordUseCase
import app.search.usecase.SearchNextPageUseCase
import app.series.SeriesSearchViewModel
import com.torritor.cyvezo.R
import com.torritor.cyvezo.domain.model.gen.AuthorModel
import com.torritor.cyvezo.domain.model.id.SeriesId
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.FragmentHostActivity
import testing.FragmentTestApp

/**
 * J20 through the screen: a submitted keyword is searched through the app's search use cases,
 * the results are listed, a keyword with no results shows the empty message, and a tapped result
 * opens the series.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FragmentTestApp::class)
class SearchFragmentTest {

    private val keywords = mutableListOf<Pair<String, Int>>()
    private val screens = mutableListOf<ScreenRoute>()

    private val repository = object : WorkSearchRepository {
        override fun searchWorks(keyword: String, nextTo: Int): Single<SeriesListModel> {
            keywords += keyword to nextTo
            val result = if (keyword == "鬼") listOf(series("7", "鬼の話", "作者A")) else emptyList()
            return Single.just(SeriesListModel(hasNextPage = false, result = result))
        }
    }

    private fun series(id: String, title: String, author: String) = ListedSeriesInfo(
        AuthorModel("a$id", author), false, null, null,
        SeriesModel(null, id, SeriesSubThumbnailModel(null, null, null, null, null, null), null, null, title),
    )

    private fun viewModel() = SeriesSearchViewModel(
        SearchKeywordUseCase(repository),
        SearchNextPageUseCase(repository),
        object : SchedulerProvider {
            override fun mainThread() = Schedulers.trampoline()
            override fun io() = Schedulers.trampoline()
        },
        object : ScreenTracker {
            override fun trackScreen(screen: ScreenRoute) { screens += screen }
        },
    )

    private fun install(activity: FragmentHostActivity) {
        val viewModelComponent = object : ViewModelComponent, GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
            override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
                mapOf(SeriesSearchViewModel::class.java to Provider<ViewModel> { viewModel() })
            override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
        }
        val builder = object : ViewModelComponentBuilder {
            override fun savedStateHandle(handle: androidx.lifecycle.SavedStateHandle) = this
            override fun viewModelLifecycle(viewModelLifecycle: dagger.hilt.android.ViewModelLifecycle) = this
            override fun build(): ViewModelComponent = viewModelComponent
        }
        val fragmentComponent = object : FragmentComponent, GeneratedComponent, SearchFragmentInjector,
            DefaultViewModelFactories.FragmentEntryPoint {
            override fun injectSearchFragment(searchFragment: SearchFragment) = Unit
            override fun getHiltInternalFactoryFactory() =
                DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                    mapOf<Class<*>, Boolean>(SeriesSearchViewModel::class.java to true), builder)
        }
        activity.install(fragmentComponent)
    }

    @Test
    fun keywordIsSearchedListedAndATapOpensTheSeries() {
        val controller = Robolectric.buildActivity(FragmentHostActivity::class.java)
        install(controller.get())
        val activity = controller.setup().get()
        val navHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, navHost)
            .setPrimaryNavigationFragment(navHost)
            .commitNow()
        navHost.navController.graph = navHost.navController.createGraph(startDestination = SEARCH) {
            fragment<SearchFragment>(SEARCH) {
                action(R.id.actionSearchToSeries) { destinationId = SERIES }
            }
            fragment<Fragment>(SERIES)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val view = navHost.childFragmentManager.primaryNavigationFragment!!.requireView()
        val searchView = view.requireViewById<SearchView>(R.id.search_view)
        val results = view.requireViewById<RecyclerView>(R.id.search_results)

        searchView.setQuery("無い", true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, results.adapter!!.itemCount)
        assertEquals(View.VISIBLE, view.requireViewById<View>(R.id.search_empty_view).visibility)

        searchView.setQuery("鬼", true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("無い" to 0, "鬼" to 0), keywords)
        assertEquals(View.GONE, view.requireViewById<View>(R.id.search_empty_view).visibility)
        results.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        results.layout(0, 0, 480, 800)
        val row = results.getChildAt(0)
        assertEquals("鬼の話", row.requireViewById<android.widget.TextView>(android.R.id.text1).text.toString())
        assertEquals(listOf<ScreenRoute>(ScreenRoute.SearchResultRoute), screens)

        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val entry = navHost.navController.currentBackStackEntry!!
        assertEquals(SERIES, entry.destination.id)
        assertEquals(SeriesId("7"), entry.arguments!!.getParcelable<SeriesId>("seriesId"))
    }

    private companion object {
        const val SEARCH = 1
        const val SERIES = 2
    }
}
