/*
 * Drives RegisterDeviceUseCase against a MockWebServer through the real DeviceRegistrar and a test
 * Apollo service, then reads back the requests the server received. Each test gets a fresh server,
 * an in-memory Apollo store and an IO scope that the use case is given. tearDown cancels that
 * scope before shutting down the server, so nothing started on it outlives the test. Requests are
 * read with timed takeRequest calls, so a send that happens asynchronously on the scope is still
 * waited for.
 */
package app.notification.device

import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit
import testing.testApolloService

/**
 * The push token and device description go to the server in one mutation; the same token
 * again within 10 s is not sent, a new token is.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterDeviceUseCaseTest {
    private lateinit var server: MockWebServer
    private lateinit var scope: CoroutineScope
    private lateinit var useCase: RegisterDeviceUseCase

    @Before
    fun setUp() {
        server = MockWebServer()
        server.start()
        // A 1 MiB in-memory normalized cache (1024 * 1024 = 1048576 bytes) is plenty for the
        // single mutation result each test produces.
        val store = ApolloStore(MemoryCacheFactory(1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver())
        // SupervisorJob keeps one failed child from cancelling the scope, so later calls in the
        // same test can still send.
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        // These fixed model and OS names are what the body assertions below look for.
        val registrar = DeviceRegistrar(testApolloService(server, store), DeviceInfo("Google Pixel 8", "Android 15"))
        useCase = RegisterDeviceUseCase(registrar, FirebaseMessaging.getInstance(), scope)
    }

    @After
    fun tearDown() {
        scope.cancel()
        server.shutdown()
    }

    private fun answerOk() {
        // One reply answers both fields of the combined mutation, so each enqueued answer serves
        // exactly one registration request.
        server.enqueue(
            MockResponse().setHeader("Content-Type", "application/json").setBody(
                """{"data":{"addUserDevice":{"isSuccess":true},"updateRegistrationToken":{"isSuccess":true}}}"""
            )
        )
    }

    @Test
    fun sameTokenWithinTheWindowIsSkippedAndANewOneIsSent() {
        answerOk()
        useCase("token-a")
        val first = server.takeRequest(5, TimeUnit.SECONDS)
        assertNotNull(first)
        // The operation name header shows that the device description and the token update travel
        // as a single request.
        assertEquals("AddUserDeviceAndUpdateRegistrationToken", first!!.getHeader("X-APOLLO-OPERATION-NAME"))
        val body = first.body.readUtf8()
        assertTrue(body, body.contains(""""registrationToken":"token-a""""))
        assertTrue(body, body.contains(""""osName":"Android 15""""))
        assertTrue(body, body.contains(""""modelName":"Google Pixel 8""""))

        answerOk()
        useCase("token-a")
        // The repeated token must produce no request at all; 700 ms bounds how long the test waits
        // for silence. The answer queued just before stays unused until the token-b request takes
        // it.
        assertNull(server.takeRequest(700, TimeUnit.MILLISECONDS))

        // token-b differs from the last token sent, so it goes out even though it is still inside
        // the 10 s window.
        useCase("token-b")
        val third = server.takeRequest(5, TimeUnit.SECONDS)
        assertNotNull(third)
        assertTrue(third!!.body.readUtf8().contains(""""registrationToken":"token-b""""))
    }
}
