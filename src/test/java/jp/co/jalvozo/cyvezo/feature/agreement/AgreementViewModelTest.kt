/*
 * Builds AgreementViewModel over a real AgreementRepositoryImpl that writes to a preferences
 * DataStore in a temporary folder. Its ApolloService is a proxy that fails on any call. The test
 * checks the mode read from saved state and that a submit before opening the terms stores and
 * emits nothing. After onOpenTermsOfUse, a submit must store the version, emit exactly one submit
 * event and leave isSubmitting false.
 */
package jp.co.jalvozo.cyvezo.feature.agreement

import agreement.data.AgreementRepositoryImpl
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import app.agreement.agreedVersionKey
import app.graphql2.ApolloService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy

/**
 * On the agreement screen, submitting is refused until the terms were opened; then the
 * version is recorded in "agreement_state" and the screen is told to close with RESULT_OK.
 */
@RunWith(RobolectricTestRunner::class)
class AgreementViewModelTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * SupervisorJob keeps one failing child from cancelling the DataStore's scope; tearDown
     * cancels it so the store's work stops after each test.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * The file lambda runs only when the store is first used, after the TemporaryFolder rule has
     * made its root. Each test therefore starts with no stored version.
     */
    private val dataStore = PreferenceDataStoreFactory.create(scope = scope) {
        folder.root.resolve("agreement_state.preferences_pb")
    }

    // Recording an agreement never reaches the server, so no server is set up.
    private val noServer = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ApolloService::class.java)) { _, m, _ ->
        throw AssertionError("unexpected server call ${m.name}")
    } as ApolloService

    @After
    fun tearDown() = scope.cancel()

    /**
     * Blocks for one snapshot of the store; null means no version was recorded.
     */
    private fun storedVersion() = runBlocking { dataStore.data.first()[agreedVersionKey] }

    @Test
    fun submitRecordsTheVersionOnlyAfterTheTermsWereOpened() {
        val viewModel = AgreementViewModel(
            SavedStateHandle(mapOf("version" to "2026-02", "mode" to "RE_AGREEMENT")),
            AgreementRepositoryImpl(noServer, dataStore),
        )
        assertEquals(AgreementType.RE_AGREEMENT, viewModel.uiState.value.mode)
        val submitted = mutableListOf<Unit>()
        // Collected on the main dispatcher, whose work runs when the main looper is idled below.
        viewModel.submitEvents.onEach { submitted += it }.launchIn(CoroutineScope(Dispatchers.Main))

        viewModel.onTapSubmit()
        // Idling lets any emission reach submitted before the two negative checks.
        ShadowLooper.idleMainLooper()
        assertNull(storedVersion())
        assertTrue(submitted.isEmpty())

        viewModel.onOpenTermsOfUse()
        viewModel.onTapSubmit()
        // Polls for up to 5 seconds, idling the main looper every 10 ms, until the submit event
        // arrives.
        val deadline = System.currentTimeMillis() + 5_000
        while (submitted.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(1, submitted.size)
        assertEquals("2026-02", storedVersion())
        assertEquals(false, viewModel.uiState.value.isSubmitting)
    }
}
