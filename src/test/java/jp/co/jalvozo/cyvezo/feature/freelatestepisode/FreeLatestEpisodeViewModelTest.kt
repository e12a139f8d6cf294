/*
 * Builds FreeLatestEpisodeViewModel with a client whose only queued answer drops the connection, a
 * do-nothing navigator and listener, and an AgreementRepository fake that returns pendingVersion.
 * One test moves the device default zone away from Tokyo and compares the view model's day with
 * the Tokyo day twelve hours earlier. The other calls onScreenShown before and after
 * pendingVersion is set, and reads linkState after each main-looper idle. tearDown puts the
 * default zone back so later tests keep the device default.
 */
package jp.co.jalvozo.cyvezo.feature.freelatestepisode

import agreement.data.AgreementRepository
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.analytics.event.AnalyticsEvent2
import app.analytics.event.EventListener
import app.graphql2.withCustomScalarAdapters
import app.viewmodel.Episode
import com.apollographql.apollo.ApolloClient
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.top.ArticleLink
import jp.co.jalvozo.cyvezo.domain.model.top.VerticalSeriesListType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.TimeZone

/**
 * The weekday tab that counts as "today" is the Tokyo day, and the day before until 12:00
 * Tokyo time, whatever the device's zone; a pending terms version on screen entry becomes one
 * re-agreement event.
 */
@RunWith(RobolectricTestRunner::class)
class FreeLatestEpisodeViewModelTest {
    private lateinit var server: MockWebServer
    private lateinit var client: ApolloClient
    /**
     * Both agreement checks return this. Null means there is nothing to agree to, and the second
     * test sets it between the two screen entries.
     */
    private var pendingVersion: String? = null
    /**
     * Captured when the test instance is created, so tearDown can restore the zone after a test
     * changes it.
     */
    private val defaultZone = TimeZone.getDefault()

    @Before
    fun setUp() {
        server = MockWebServer()
        server.start()
        // The first load fails; these tests look at the day rule and the agreement check only.
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))
        client = ApolloClient.Builder()
            .serverUrl(server.url("/api/v1/graphql").toString())
            .withCustomScalarAdapters()
            .build()
    }

    @After
    fun tearDown() {
        TimeZone.setDefault(defaultZone)
        client.close()
        server.shutdown()
    }

    private fun viewModel() = FreeLatestEpisodeViewModel(
        apolloClient = client,
        navigator = object : FreeLatestEpisodeNavigator() {
            override fun openArticle(articleLink: ArticleLink) {}
            override fun openMagazine(magazineDatabaseId: String) {}
            override fun openBanner(banner: Episode) {}
            override fun openSeries(seriesId: SeriesId) {}
            override fun openSeriesList(type: VerticalSeriesListType) {}
        },
        eventTracker = object : EventListener {
            override fun onEvent(event: AnalyticsEvent2) {}
        },
        agreementRepository = object : AgreementRepository {
            override suspend fun checkRequiredAgreementIfLoggedIn(): String? = pendingVersion
            override suspend fun checkRequiredAgreement(): String? = pendingVersion
            override suspend fun recordAgreement(version: String) {}
        },
        savedStateHandle = SavedStateHandle(),
    )

    @Test
    fun todayIsTheTokyoDayOfTwelveHoursAgoInAnyDeviceZone() {
        // The device zone is set behind Tokyo, so a day computed in the device zone would disagree
        // with Tokyo for part of each day.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"))
        val vm = viewModel()

        // The Tokyo calendar day of (now - 12 h): the previous day before noon, the same day after.
        val expected = ZonedDateTime.now(ZoneId.of("Asia/Tokyo")).minusHours(12).dayOfWeek
        // Example: at 09:00 Tuesday in Tokyo, twelve hours back is 21:00 Monday. So Monday is
        // today and isToday(Tuesday) is false.
        assertEquals(expected, vm.currentDayOfWeek())
        assertEquals(true, vm.isToday(expected))
        assertEquals(false, vm.isToday(expected.plus(1)))
    }

    @Test
    fun pendingTermsVersionOnScreenEntryBecomesOneReAgreementEvent() {
        val vm = viewModel()
        vm.onScreenShown()
        shadowOf(Looper.getMainLooper()).idle()
        // With no pending version, the first screen entry emits nothing.
        assertNull(vm.linkState.value)

        pendingVersion = "2026-12"
        vm.onScreenShown()
        shadowOf(Looper.getMainLooper()).idle()
        // linkState holds an event wrapper, and its value asks for re-agreement to exactly the
        // version the fake returned.
        assertEquals(
            FreeLatestEpisodeSelection.RequireReAgreement("2026-12"),
            vm.linkState.value?.value,
        )
    }
}
