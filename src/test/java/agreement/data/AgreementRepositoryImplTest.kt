/*
 * Checks the agreement repository against a mock GraphQL server and a preferences file in a
 * temporary folder. Each test queues canned JSON answers and then calls the two check methods,
 * which return the server's current terms version when it still has to be accepted and null
 * otherwise. A version passed to recordAgreement is what later checks compare with the newest
 * server answer. setUp builds a fresh server, an in-memory Apollo store and a DataStore on its own
 * IO scope for every test, and tearDown cancels that scope before stopping the server.
 */
package agreement.data

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.junit.rules.TemporaryFolder
import testing.testApolloService

/**
 * Whether the user still has to accept the current terms, from CurrentAgreementStatus on a
 * local server and the "agreement_state" preferences store.
 */
@RunWith(RobolectricTestRunner::class)
class AgreementRepositoryImplTest {
    /**
     * Each test gets its own empty directory, so a version recorded in one test is never seen by
     * another.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: MockWebServer
    private lateinit var scope: CoroutineScope
    private lateinit var repository: AgreementRepositoryImpl

    @Before
    fun setUp() {
        server = MockWebServer()
        server.start()
        // The normalized cache is held in memory with a 1024 * 1024 byte (1 MiB) limit, yet the
        // first test still expects every check to reach the server.
        val store = ApolloStore(MemoryCacheFactory(1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver())
        // SupervisorJob keeps one failed child from cancelling the whole scope the DataStore runs
        // in.
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        // The file lives in this test's temporary folder, so the store always starts with no
        // recorded agreement.
        val dataStore = PreferenceDataStoreFactory.create(scope = scope) {
            folder.root.resolve("agreement_state.preferences_pb")
        }
        repository = AgreementRepositoryImpl(testApolloService(server, store), dataStore)
    }

    @After
    fun tearDown() {
        // Cancelling the scope stops the DataStore's background work, which would otherwise
        // outlive the test.
        scope.cancel()
        server.shutdown()
    }

    private fun answer(version: String?, loggedIn: Boolean) {
        // A version such as x becomes the JSON string "x", while null stays the bare literal null,
        // so the field is JSON null and not the text "null".
        val v = if (version == null) "null" else "\"$version\""
        // Each call queues exactly one response, served in order, so every check in a test needs
        // its own answer beforehand.
        server.enqueue(
            MockResponse().setHeader("Content-Type", "application/json").setBody(
                """{"data":{"currentTermsOfServiceVersion":$v,"userAccount":{"isLoggedIn":$loggedIn}}}"""
            )
        )
    }

    @Test
    fun loggedInUserMustAgreeUntilTheCurrentVersionIsRecorded() = runBlocking {
        answer("2026-01", loggedIn = true)
        // Nothing has been recorded yet, so the server's version is returned as still to be
        // accepted.
        assertEquals("2026-01", repository.checkRequiredAgreementIfLoggedIn())

        repository.recordAgreement("2026-01")
        answer("2026-01", loggedIn = true)
        assertNull(repository.checkRequiredAgreementIfLoggedIn())

        // A newer version on the server asks again; every check goes to the network.
        answer("2026-02", loggedIn = true)
        assertEquals("2026-02", repository.checkRequiredAgreementIfLoggedIn())
        // Three checks produced three requests, none of them answered from the store.
        assertEquals(3, server.requestCount)
        // takeRequest returns the earliest recorded request, here the first check.
        assertEquals("CurrentAgreementStatus", server.takeRequest().getHeader("X-APOLLO-OPERATION-NAME"))
    }

    @Test
    fun guestsAreOnlyAskedByTheUnconditionalCheck() = runBlocking {
        answer("2026-01", loggedIn = false)
        // A guest is not asked by this variant even though the server has a version.
        assertNull(repository.checkRequiredAgreementIfLoggedIn())

        answer("2026-01", loggedIn = false)
        // The same guest answer makes the unconditional check return the version.
        assertEquals("2026-01", repository.checkRequiredAgreement())

        // No current version on the server: nothing to accept.
        answer(null, loggedIn = true)
        // The user is logged in, but a null version leaves nothing to accept.
        assertNull(repository.checkRequiredAgreement())
    }
}
