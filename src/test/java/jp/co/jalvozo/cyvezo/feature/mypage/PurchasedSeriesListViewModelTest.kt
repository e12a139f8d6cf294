/*
 * Checks the purchased series view model's paging through a real Retrofit PurchasedApi, repository
 * and load use cases against a MockWebServer. The sort preference comes from a reflective proxy of
 * AppPreferences that answers only the two sort-option getters; any other call throws, so an
 * unexpected preference access fails the test. Both schedulers are trampoline, so each request and
 * its result are handled on the test thread. Values can therefore be asserted right after
 * construction and right after loadMore.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import androidx.lifecycle.SavedStateHandle
import app.analytics3.SchedulerProvider
import app.billing2.AppPreferences
import app.di3.GsonProvider
import app.mypage.MyPageSortKey
import app.navigation.SeriesInfoNavigationHandler
import app.network.api.PurchasedApi
import app.repository.PurchasedSeriesRepository
import app.series.loading.LoadMorePurchasedSeriesImpl
import app.series.loading.LoadPurchasedSeriesImpl
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The purchased series tab loads GET my/purchased with the stored sort option, then pages on
 * from the number of series already shown.
 */
@RunWith(RobolectricTestRunner::class)
class PurchasedSeriesListViewModelTest {
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    /**
     * One series entry with id sN, author aN and title 作品N; every other field is null or false.
     */
    private fun series(n: Int) =
        """{"author":{"id":"a$n","name":"作者$n"},"has_new_episode":false,"new_episode_published_at":null,"ticket":null,""" +
            """"series":{"description":null,"id":"s$n","series_sub_thumbnail":{"horizontal_with_logo_uri_template":null,""" +
            """"horizontal_without_logo_uri_template":null,"square_with_logo_uri_template":null,"square_without_logo_uri_template":null,""" +
            """"vertical_with_logo_uri_template":null,"vertical_without_logo_uri_template":null},""" +
            """"short_description":null,"thumbnail_uri_template":null,"title":"作品$n"}}"""

    /**
     * A page body with has_next_page and the given series numbers; page(true, 1, 2) yields s1 and
     * s2 and says more follow.
     */
    private fun page(hasNext: Boolean, vararg ns: Int) = MockResponse().setBody(
        """{"has_next_page":$hasNext,"result":[${ns.joinToString(",") { series(it) }}]}"""
    )

    @Test
    fun firstPageThenNextPageSortedAsStored() {
        // Answers are served in queue order: first series 1 and 2 with a next page, then series 3
        // as the last page.
        server.enqueue(page(true, 1, 2))
        server.enqueue(page(false, 3))
        val api = Retrofit.Builder()
            .baseUrl(server.url("/api/v1/"))
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(PurchasedApi::class.java)
        // Both getters answer SeriesTitle, which the request sends as sort=series_title.
        val preferences = Proxy.newProxyInstance(
            AppPreferences::class.java.classLoader, arrayOf(AppPreferences::class.java)
        ) { _, m, _ ->
            when (m.name) {
                "getObservePurchasedSeriesSortOption" -> flowOf(MyPageSortKey.SeriesTitle)
                "getPurchasedSeriesSortOption" -> MyPageSortKey.SeriesTitle
                else -> throw UnsupportedOperationException(m.name)
            }
        } as AppPreferences
        val repository = PurchasedSeriesRepository(api)
        val viewModel = PurchasedSeriesListViewModel(
            LoadPurchasedSeriesImpl(repository, preferences),
            LoadMorePurchasedSeriesImpl(repository, preferences),
            object : SchedulerProvider {
                // trampoline runs work on the calling thread, so the first request has already
                // completed when construction returns.
                override fun mainThread() = Schedulers.trampoline()
                override fun io() = Schedulers.trampoline()
            },
            preferences,
            SeriesInfoNavigationHandler(),
            SavedStateHandle(),
        )

        // The first load starts at construction and carries no next_to.
        assertEquals("/api/v1/my/purchased?sort=series_title", server.takeRequest().path)
        assertEquals(listOf("作品1", "作品2"), viewModel.purchasedPage.value!!.result.map { it.series.title })

        viewModel.loadMore()

        // next_to is 2, the number of series already shown, and the new page is appended: 作品1,
        // 作品2, then 作品3.
        assertEquals("/api/v1/my/purchased?next_to=2&sort=series_title", server.takeRequest().path)
        assertEquals(listOf("作品1", "作品2", "作品3"), viewModel.purchasedPage.value!!.result.map { it.series.title })
        assertEquals(PurchasedSeriesListViewModel.LoadState.None, viewModel.loadState.value)
        // The last answer had has_next_page false, so this call sends nothing and the request
        // count stays at 2.
        viewModel.loadMore()
        assertEquals(2, server.requestCount)
    }
}
