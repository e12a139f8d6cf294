/*
 * Checks InformationListViewModel against a MockWebServer that has two queued answers: a
 * one-notice JSON array, then an HTTP 500. load() fetches through InformationLoader,
 * InformationRepositoryImpl and the Retrofit notices API, records the view time through
 * RefreshAllAction, and reports to the attached fake view. refresh() then gets the 500. Both
 * schedulers are trampolines, so each Rx chain finishes before load() or refresh() returns, and
 * the assertions can follow the calls directly.
 */
package jp.co.jalvozo.cyvezo.feature.settings.information

import android.content.Context
import app.analytics3.SchedulerProvider
import app.catalog.FeedItemModel
import app.di2.AppModule
import app.di3.GsonProvider
import app.information.InformationLoader
import app.navigation.InformationNavigatorImpl
import app.navigation3.AppLinks
import app.navigation3.ServerAppLinks
import app.repository.InformationRepositoryImpl
import app.series.action.RefreshAllAction
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The notice list comes from `GET my/notices`, the view time is recorded before it is shown;
 * a failed load hides the indicator and stops the pull-to-refresh.
 */
@RunWith(RobolectricTestRunner::class)
class InformationListViewModelTest {
    /**
     * Fake view that logs each callback as a short word in call order and keeps the last list it
     * was given, so the tests can compare exact sequences.
     */
    private class ListView : InformationListView {
        val calls = mutableListOf<String>()
        var shown: List<FeedItemModel> = emptyList()
        override fun showLoading() { calls += "loading" }
        override fun hideLoading() { calls += "hide" }
        override fun stopRefreshing() { calls += "stop" }
        override fun showInformationList(infoList: List<FeedItemModel>) { calls += "list"; shown = infoList }
    }

    @Test
    fun loadsNoticesRecordsViewTimeAndShowsThem() {
        val server = MockWebServer()
        server.start()
        val context = RuntimeEnvironment.getApplication() as Context
        // Points the app's server links at the mock server's root; the request path asserted below
        // is resolved against this base.
        AppLinks.setDelegate(ServerAppLinks(context, server.url("/").toString()))
        server.enqueue(
            MockResponse().setHeader("Content-Type", "application/json").setBody(
                """[{"issued":"2026-12-01T10:00:00+09:00","link":"https://reader-app.example/info/1",""" +
                    """"thumbnail_uri_template":"https://img.example/{w}.png","title":"メンテナンスのお知らせ"}]"""
            )
        )
        // Second queued answer, used by refresh(); MockWebServer hands out queued responses in
        // order, so load() gets the JSON and refresh() gets the 500.
        server.enqueue(MockResponse().setResponseCode(500))
        val module = AppModule()
        val api = module.provideNoticesApi(module.provideGsonRetrofit(OkHttpClient(), GsonProvider.gson))
        var recorded = 0
        // Counts how many times the Completable runs; it stays at 1 after the failed refresh, so
        // the view time is recorded only on a successful load.
        val recordViewTime = object : RefreshAllAction {
            override fun refreshAll(): Completable = Completable.fromAction { recorded++ }
        }
        // Trampoline runs work on the calling thread, which makes the view callbacks synchronous
        // with load() and refresh().
        val schedulers = object : SchedulerProvider {
            override fun mainThread() = Schedulers.trampoline()
            override fun io() = Schedulers.trampoline()
        }
        val vm = InformationListViewModel(InformationLoader(InformationRepositoryImpl(api)), recordViewTime, schedulers, InformationNavigatorImpl())
        val view = ListView()
        vm.attach(view)

        vm.load()
        assertEquals("/api/v1/my/notices", server.takeRequest().path)
        // Successful load: the indicator is shown and hidden, the list is delivered, then
        // pull-to-refresh is stopped.
        assertEquals(listOf("loading", "hide", "list", "stop"), view.calls)
        assertEquals("メンテナンスのお知らせ", view.shown.single().title)
        assertEquals("https://reader-app.example/info/1", view.shown.single().toArticleLink().url)
        assertEquals(1, recorded)

        view.calls.clear()
        vm.refresh()
        // Failed load: "list" is absent, but the indicator is still hidden and refreshing still
        // stopped.
        assertEquals(listOf("loading", "hide", "stop"), view.calls)
        assertEquals(1, recorded)
        server.shutdown()
    }
}
