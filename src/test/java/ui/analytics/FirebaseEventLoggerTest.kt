/*
 * Sends events through FirebaseEventLogger, seen as the app's EventListener, to the
 * FirebaseAnalytics instance of the Robolectric application, then reads back what was recorded. It
 * checks the Firebase event name and the three tracking params, eventCategory, eventAction and
 * eventLabel. It also checks the event's own params, including cut strings and widened numbers.
 * Each test clears the recorded events before it logs, so single() sees only the event that test
 * sent.
 */
package ui.analytics

import analytics.EpisodeStart
import app.analytics.event.ClickUnlimitedChargeSeries
import app.analytics.event.EventListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Analytics: a catalogue event delivered through the app's EventListener reaches Firebase. */
@RunWith(RobolectricTestRunner::class)
class FirebaseEventLoggerTest {

    @Test
    fun eventReachesFirebaseUnderItsNameWithTrackingParamsAndItsOwnParamsCut() {
        val analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
        // Clearing first makes single() below fail if anything besides this one event was logged.
        analytics.clearLoggedEvents()
        val listener: EventListener = FirebaseEventLogger(analytics)

        // The title is 120 characters, longer than the 100-character cut checked below; 3 goes out
        // as the index param.
        listener.onEvent(ClickUnlimitedChargeSeries(SeriesId("s-1"), "長".repeat(120), 3))

        val logged = analytics.loggedEvents.single()
        assertEquals("tap_home_unlimited_charge_series", logged.name)
        val params = logged.params
        // The key set must match exactly, so any extra or missing param fails the test.
        assertEquals(
            setOf("eventCategory", "eventAction", "eventLabel", "series_id", "series_title", "index"),
            params.keySet(),
        )
        assertEquals("home", params.getString("eventCategory"))
        assertEquals("unlimited_charge", params.getString("eventAction"))
        assertEquals("unlimited_charge_series_tap", params.getString("eventLabel"))
        assertEquals("s-1", params.getString("series_id"))
        // Strings are cut to 100 characters; an Int goes out as a Long.
        assertEquals("長".repeat(100), params.getString("series_title"))
        // get gives the boxed value, so 3L checks the type as well as the number; a boxed Int 3
        // would not equal it.
        assertEquals(3L, params.get("index"))
    }

    @Test
    fun eventWithoutItsOwnNameGoesOutAsCategoryAndLabelWithoutAbsentMagazineLabel() {
        val analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
        analytics.clearLoggedEvents()

        // The last two arguments are null, and the expected key set below has no magazine label
        // key at all, so an absent value adds no key rather than a null-valued one.
        FirebaseEventLogger(analytics)
            .onEvent(EpisodeStart(SeriesId("s-2"), "Series", EpisodeId("e-5"), "Ep/5", null, null))

        val logged = analytics.loggedEvents.single()
        assertEquals("viewer_episode_start", logged.name)
        assertEquals(
            setOf(
                "eventCategory", "eventAction", "eventLabel",
                "series_id", "series_title", "episode_id", "episode_title",
            ),
            logged.params.keySet(),
        )
        // eventAction joins "episode", the series title and the episode title with slashes, and
        // keeps the slash inside "Ep/5" as it is.
        assertEquals("episode/Series/Ep/5", logged.params.getString("eventAction"))
        assertEquals("e-5", logged.params.getString("episode_id"))
    }
}
