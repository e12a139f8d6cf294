/*
 * Exercises token refresh and the auth repository against a mock server. setUp points AppLinks at
 * the server and builds the token API on a client without AuthenticationInterceptor, so fetching a
 * token never goes back through refresh. It then builds a second client with that interceptor
 * added last and stores user u1 with token "old", the starting state of every test. Responses are
 * queued in the order the client is expected to ask for them, so each queue is the script of the
 * flow under test. Collaborators a test must not touch are reflective proxies that fail on any
 * call.
 */
package app.auth2

import android.content.Context
import org.robolectric.RuntimeEnvironment
import api.error.ApiError
import app.auth.UserId
import app.auth3.AuthPreferenceStore
import app.model.AccessToken
import app.navigation3.AppLinks
import app.navigation3.ServerAppLinks
import app.network.api.AccessTokenApi
import app.network.api.EmailLoginApi
import app.network.api.LogoutApi
import app.network.interceptor.AuthenticationInterceptor
import app.network.interceptor.HeaderInterceptor
import app.network2.RequestInterceptor
import app.network2.SessionTransitionInterceptor
import app.repository4.SeriesEpisodeRepository
import app.repository4.SeriesVolumeRepository
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.squareup.moshi.Moshi
import com.torritor.cyvezo.domain.model.exception.ApiException
import io.reactivex.Completable
import java.lang.reflect.Proxy
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Against a local server: the client is joined as AppModule joins it (builder with the
 * app's interceptors; the token API on a Moshi Retrofit without authentication; the
 * authentication interceptor added last; Gson Retrofit for the rest).
 */
@RunWith(RobolectricTestRunner::class)
class AuthTokenTest {
    /**
     * JUnit creates a new instance for each test, so every test gets its own server and store.
     */
    private val server = MockWebServer()
    private val context = RuntimeEnvironment.getApplication() as Context
    private val prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE)
    private val store = AuthPreferenceStore(prefs)

    /**
     * Each call returns a new builder, so adding the authentication interceptor to one client
     * leaves the token API's client without it.
     */
    private fun builder() = OkHttpClient.Builder()
        .addInterceptor(HeaderInterceptor(context))
        .addInterceptor(RequestInterceptor())
        .addInterceptor(SessionTransitionInterceptor())

    private lateinit var accessTokenApi: AccessTokenApi
    private lateinit var client: OkHttpClient
    private lateinit var retrofit: Retrofit

    @Before
    fun setUp() {
        server.start()
        // AppLinks is global; the delegate must be set before termsUri is read on the next line.
        AppLinks.setDelegate(ServerAppLinks(context, server.url("/").toString()))
        // termsUri points at the server root, so base is the server URL plus "api/v1/"; Retrofit
        // needs the trailing slash.
        val base = "${AppLinks.holder.termsUri}api/v1/"
        // The client here has no AuthenticationInterceptor, so a 401 from the token endpoint is
        // never fed back into refresh.
        accessTokenApi = Retrofit.Builder().baseUrl(base).client(builder().build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(AccessTokenApi::class.java)
        // Application interceptors run in the order they are added, so this one sees requests that
        // already carry the other interceptors' headers.
        client = builder().addInterceptor(AuthenticationInterceptor(store, accessTokenApi)).build()
        // Lower case with underscores maps camelCase fields to snake_case JSON keys such as the
        // email_address checked in the login test.
        val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
        retrofit = Retrofit.Builder().baseUrl(base).client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        // blockingGet waits for the save, so each test starts with u1 and "old" in the store.
        store.saveUser(UserId("u1"), AccessToken("old")).blockingGet()
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * A 401 whose error_code is INVALID_TOKEN is the one case the tests expect to trigger a
     * refresh.
     */
    private fun invalidToken() = MockResponse().setResponseCode(401)
        .setBody("""{"error_code":"INVALID_TOKEN","message":"invalid token"}""")

    /**
     * The snake_case keys are read by the token API's Moshi converter.
     */
    private fun token(value: String) =
        MockResponse().setBody("""{"access_token":"$value","user_account_id":"u1"}""")

    @Test
    fun bearerTokenThenOneRetryWithANewTokenAfterInvalidToken() {
        // The script is 401, new token, 401 again, then "{}", a response that must never be
        // served.
        server.enqueue(invalidToken())
        server.enqueue(token("new"))
        server.enqueue(invalidToken())
        server.enqueue(MockResponse().setBody("{}"))

        val response = client.newCall(Request.Builder().url(server.url("/api/v1/my/account")).build()).execute()

        // The second 401 comes back as it is: no second new token, no third try.
        assertEquals(401, response.code)
        // Three requests mean the fourth queued response was left unused.
        assertEquals(3, server.requestCount)
        val first = server.takeRequest()
        assertEquals("Bearer old", first.getHeader("Authorization"))
        // The user agent must end with a space and the app name.
        assertTrue(first.getHeader("User-Agent")!!.endsWith(" ${AppLinks.appName}"))
        // The second request is the token fetch, made between the two tries.
        assertEquals("/api/v1/user_account/access_token", server.takeRequest().path)
        // values() returns every Authorization header, so a one-item list shows the retry replaced
        // the header and did not add a second one.
        assertEquals(listOf("Bearer new"), server.takeRequest().headers.values("Authorization"))
        // The new token is stored even though the retry still failed.
        assertEquals("new", store.findAccessToken()?.value)
    }

    @Test
    fun otherErrorCodesAreNotRetried() {
        server.enqueue(MockResponse().setResponseCode(401).setBody("""{"error_code":"MISSING_SESSION_TOKEN"}"""))

        val response = client.newCall(Request.Builder().url(server.url("/api/v1/my/account")).build()).execute()

        assertEquals(401, response.code)
        // The error body reaches the caller unchanged and can still be read.
        assertEquals("""{"error_code":"MISSING_SESSION_TOKEN"}""", response.body!!.string())
        assertEquals(1, server.requestCount)
    }

    /**
     * The default LogoutApi goes over the network; the logout tests pass a local fake instead.
     */
    private fun repository(logoutApi: LogoutApi = retrofit.create(LogoutApi::class.java)) = AuthRepositoryImpl(
        accessTokenApi,
        retrofit.create(EmailLoginApi::class.java),
        logoutApi,
        store,
        unused<SeriesEpisodeRepository>(),
        unused<SeriesVolumeRepository>(),
    )

    @Test
    fun logoutDropsTheUserAndStoresANewAnonymousToken() {
        server.enqueue(MockResponse().setBody("{}"))
        server.enqueue(token("anon"))

        // Logout makes two requests, the logout call and then an anonymous token fetch, in the
        // order asserted below.
        val auth = repository().logout().blockingGet()

        val logout = server.takeRequest()
        assertEquals("/api/v1/user_account/logout", logout.path)
        // The logout request still carries the old user's token.
        assertEquals("Bearer old", logout.getHeader("Authorization"))
        assertEquals("/api/v1/user_account/access_token", server.takeRequest().path)
        assertEquals("anon", auth.token.value)
        assertEquals("anon", store.find()?.token?.value)
    }

    @Test
    fun logoutTreatsOnlyInvalidTokenAsDone() {
        // Builds a LogoutApi that fails at once with the given error code and sends nothing to the
        // server.
        fun failingWith(code: String) = object : LogoutApi {
            override fun logout() = Completable.error(ApiException(ApiError(code, "error")))
        }
        // Only one token response is queued, because only the INVALID_TOKEN case should go on to
        // fetch a token.
        server.enqueue(token("anon"))
        assertEquals("anon", repository(failingWith("INVALID_TOKEN")).logout().blockingGet().token.value)

        // The first logout replaced the stored token with "anon", so the user is saved again
        // before the second case.
        store.saveUser(UserId("u1"), AccessToken("old")).blockingGet()
        // test() collects the error instead of throwing it, and single() requires exactly one.
        val error = repository(failingWith("MISSING_SESSION_TOKEN")).logout().test().errors().single()
        assertEquals("MISSING_SESSION_TOKEN", (error as ApiException).error.errorCode)
        assertEquals("old", store.find()?.token?.value)
        // The single request is the earlier token fetch, so the failing case made no request of
        // its own.
        assertEquals(1, server.requestCount)
    }

    @Test
    fun emailLoginSendsTheAddressAndKeepsTheToken() {
        // The login answer has no access_token, so the token already stored must be kept.
        server.enqueue(MockResponse().setBody("""{"user_account_id":"u2"}"""))

        val auth = repository().login("a@example.com", "secret").blockingGet()

        val body = server.takeRequest().body.readUtf8()
        // The body is passed as the failure message, so a mismatch prints what was actually sent.
        assertTrue(body, body.contains("\"email_address\":\"a@example.com\""))
        assertEquals(UserId("u2"), auth.userId)
        assertEquals("old", auth.token.value)
    }

    /**
     * reified T gives the interface class at runtime, and Proxy can stand in only for interfaces;
     * any call fails with the method's name.
     */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java),
    ) { _, method, _ -> error("not used here: ${method.name}") } as T
}
