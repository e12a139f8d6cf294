/*
 * Builds a LaunchViewModel from real auth and like classes, wired through Retrofit with Moshi and
 * RxJava2 to a MockWebServer, and from a download repository proxy that fails. Queued mock
 * responses steer the account step: first a 500, then a token. Dispatchers.Unconfined together
 * with idling the main looper lets the setup finish before state is read. Repositories this path
 * does not touch are proxies that throw on any call, so an unexpected use fails the test.
 */
package com.torritor.cyvezo.presentation.launch.view

import android.content.Context
import android.os.Looper
import app.auth2.AuthRepositoryImpl
import app.auth3.AuthPreferenceStore
import app.common.time.TimeSource
import app.datastore.realm.RealmMyLikeDataStore
import app.download.CleanUnusedDownloads
import app.network.api.AccessTokenApi
import app.network.api.EmailLoginApi
import app.network.api.LogoutApi
import app.repository2.CachedLikeRepository
import app.repository3.DownloadRepository
import app.repository4.SeriesEpisodeRepository
import app.repository4.SeriesVolumeRepository
import app.storage.ReadingHistoryStore
import app.usecase4.SignOutUseCaseImpl
import com.squareup.moshi.Moshi
import io.reactivex.Single
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.Date
import kotlinx.coroutines.Dispatchers
import like.SeriesLikeAction
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Launch setup gets the anonymous account, clears likes and cleans downloads; a failed
 * account step leaves the retry state, and retrying reaches Success. A failed download cleanup
 * never blocks launch.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchViewModelTest {
    /**
     * The server starts when the test instance is built and tearDown shuts it down; JUnit makes a
     * new instance for each test, so each test has its own server.
     */
    private val server = MockWebServer().apply { start() }
    private val context = RuntimeEnvironment.getApplication() as Context
    /**
     * A preferences file of its own holds the token the auth repository stores, so the test can
     * read it back.
     */
    private val store = AuthPreferenceStore(context.getSharedPreferences("launch", Context.MODE_PRIVATE))

    @After
    fun tearDown() = server.shutdown()

    private fun viewModel(): LaunchViewModel {
        // Retrofit needs the base URL to end in a slash; the API paths are resolved against
        // /api/v1/.
        val retrofit = Retrofit.Builder().baseUrl(server.url("/api/v1/"))
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        val auth = AuthRepositoryImpl(
            retrofit.create(AccessTokenApi::class.java),
            retrofit.create(EmailLoginApi::class.java),
            retrofit.create(LogoutApi::class.java),
            store,
            unused<SeriesEpisodeRepository>(),
            unused<SeriesVolumeRepository>(),
        )
        // A clock on the real time; its values are not checked here.
        val clock = object : TimeSource {
            override fun now() = Date()
            override fun nowAsync(): Single<Date> = Single.fromCallable { Date() }
        }
        // Any method other than findDownloadProgresses fails the check, and that one returns an
        // erroring Single, so the cleanup step always fails.
        val brokenDownloads = Proxy.newProxyInstance(
            DownloadRepository::class.java.classLoader, arrayOf(DownloadRepository::class.java),
        ) { _, method, _ ->
            check(method.name == "findDownloadProgresses") { method.name }
            Single.error<Any>(IOException("storage unavailable"))
        } as DownloadRepository
        return LaunchViewModel(
            SignOutUseCaseImpl(auth),
            SeriesLikeAction(CachedLikeRepository(RealmMyLikeDataStore(), ReadingHistoryStore), clock),
            CleanUnusedDownloads(brokenDownloads),
            Dispatchers.Unconfined,
        )
    }

    @Test
    fun failedAccountSetupWaitsForRetryThenSucceeds() {
        // Queued before the view model is built, because building it already starts the setup,
        // which takes this first answer.
        server.enqueue(MockResponse().setResponseCode(500).setBody("{}"))
        val viewModel = viewModel()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.state.value is LaunchViewModel.LoadState.Failure)

        server.enqueue(MockResponse().setBody("""{"access_token":"anon","user_account_id":"u1"}"""))
        // The retry takes the second queued answer, which holds the token.
        viewModel.runSetupCallback()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(LaunchViewModel.LoadState.Success, viewModel.state.value)
        assertEquals("anon", store.find()?.token?.value)
        // takeRequest returns requests in the order they arrived, so this checks the path of the
        // first, failed attempt.
        assertEquals("/api/v1/user_account/access_token", server.takeRequest().path)
    }

    /**
     * Reified T lets the proxy implement the interface named at the call; every call on it throws
     * with the method's name.
     */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java),
    ) { _, method, _ -> error("not used here: ${method.name}") } as T
}
