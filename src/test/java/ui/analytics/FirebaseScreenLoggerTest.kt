/*
 * Tracks two screens through FirebaseScreenLogger, seen as the app's ScreenTracker, and reads back
 * the recorded screen_view events in order. It compares each event's params with its route.
 */
package ui.analytics

import app.analytics.event.MagazineIssueEvent
import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Analytics: screen views go to Firebase as screen_view with the route path and its params. */
@RunWith(RobolectricTestRunner::class)
class FirebaseScreenLoggerTest {

    @Test
    fun screenViewCarriesRoutePathAndTheRoutesOwnParams() {
        val analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
        analytics.clearLoggedEvents()
        val tracker: ScreenTracker = FirebaseScreenLogger(analytics)

        tracker.trackScreen(ScreenRoute.HomeRoute)
        tracker.trackScreen(MagazineIssueEvent(MagazineLabelId("ml-7"), "週刊テスト"))

        // The destructuring takes the first two recorded events in the order they were tracked;
        // clearing above leaves only this test's events.
        val (home, issue) = analytics.loggedEvents
        assertEquals("screen_view", home.name)
        // The home route has no params of its own, so screen_name is its only key.
        assertEquals(setOf("screen_name"), home.params.keySet())
        assertEquals("home", home.params.getString("screen_name"))

        assertEquals("screen_view", issue.name)
        assertEquals("premium", issue.params.getString("screen_name"))
        assertEquals("ml-7", issue.params.getString("magazine_label_id"))
        assertEquals("週刊テスト", issue.params.getString("magazine_label_title"))
        // A magazine issue goes out as the premium screen, and the override name appends the label
        // title after a slash.
        assertEquals("premium/週刊テスト", issue.params.getString("ua_screen_name_override"))
    }
}
