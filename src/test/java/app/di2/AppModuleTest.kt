/*
 * Builds the REST client through AppModule's provide methods in the order the app joins them. The
 * token API sits on a Moshi Retrofit with no module interceptors, the auth client adds the module
 * interceptors and then AuthenticationInterceptor, and AccountApi sits on a Gson Retrofit over
 * that client. setUp points AppLinks at the mock server, fixes the Android ID to "device-1" and
 * stores token "tok" in the "prefs" preferences. Because of that setup, every header on the
 * captured request can be asserted exactly.
 */
package app.di2

import android.content.Context
import android.provider.Settings
import app.auth.UserId
import app.auth3.AuthPreferenceStore
import app.di3.GsonProvider
import app.di3.MoshiProvider
import app.model.AccessToken
import app.navigation3.AppLinks
import app.navigation3.ServerAppLinks
import app.network.api.AccountApi
import app.network.interceptor.AuthenticationInterceptor
import app.util.AndroidIdProvider
import com.torritor.cyvezo.presentation.appmode.view.MaintenanceActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The REST client as AppModule joins it (its interceptors in order, authentication added
 * last, the Gson Retrofit) sends the device id, user agent and bearer token; a 503 on the way
 * back opens the maintenance screen through the app's AppModeStatus subscriber.
 */
@RunWith(RobolectricTestRunner::class)
class AppModuleTest {
    private val server = MockWebServer()
    private val context = RuntimeEnvironment.getApplication() as Context
    /**
     * One module instance supplies every piece, as it would in the app.
     */
    private val module = AppModule()

    @Before
    fun setUp() {
        server.start()
        AppLinks.setDelegate(ServerAppLinks(context, server.url("/").toString()))
        // Robolectric lets the test write the secure Android ID, which the captured request must
        // carry as its device id header.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // This writes to the same "prefs" file that accountApi's store reads.
        AuthPreferenceStore(context.getSharedPreferences("prefs", Context.MODE_PRIVATE))
            .saveUser(UserId("u1"), AccessToken("tok")).blockingGet()
    }

    @After
    fun tearDown() = server.shutdown()

    private fun accountApi(): AccountApi {
        val deviceId = AndroidIdProvider(context)
        val store = AuthPreferenceStore(context.getSharedPreferences("prefs", Context.MODE_PRIVATE))
        val tokenApi = module.provideAccessTokenApi(
            module.provideMoshiRetrofit(module.provideOkHttpBuilder(context, emptySet(), deviceId), MoshiProvider.moshi),
        )
        val client = module.provideAuthClient(
            module.provideOkHttpBuilder(context, module.provideInterceptors(), deviceId),
            AuthenticationInterceptor(store, tokenApi),
        )
        return module.provideAccountApi(module.provideGsonRetrofit(client, GsonProvider.gson))
    }

    @Test
    fun requestsCarryTheInterceptorsHeadersAndA503OpensMaintenance() {
        server.enqueue(MockResponse().setResponseCode(503).setBody("{}"))

        // await waits for the call to end in success or error; only the request and the started
        // activity are checked.
        accountApi().fetch().test().await()

        val request = server.takeRequest()
        // The platform=android query parameter is added to the account call.
        assertEquals("/api/v1/my/account?platform=android", request.path)
        assertEquals("device-1", request.getHeader("X-Giga-Device-Id"))
        assertTrue(request.getHeader("User-Agent")!!.endsWith(" ${AppLinks.appName}"))
        assertEquals("Bearer tok", request.getHeader("Authorization"))
        // The 503 answer alone led to the maintenance screen being started.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MaintenanceActivity::class.java.name, started.component?.className)
    }
}
