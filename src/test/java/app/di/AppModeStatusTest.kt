/*
 * Maps status codes to AppModeStatus and launches the result from the application context.
 * Robolectric records every started activity in a queue, and nextStartedActivity removes and
 * returns the oldest one.
 */
package app.di

import android.content.Intent
import com.torritor.cyvezo.presentation.appmode.view.ForceUpdateActivity
import com.torritor.cyvezo.presentation.appmode.view.MaintenanceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** HTTP 410 opens the force-update screen, 503 maintenance, other codes nothing. */
@RunWith(RobolectricTestRunner::class)
class AppModeStatusTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun goneAndUnavailableOpenTheBlockingScreensInANewTask() {
        AppModeStatus.fromStatusCode(410).launch(app)
        val update = shadowOf(app).nextStartedActivity
        assertEquals(ForceUpdateActivity::class.java.name, update.component?.className)
        // FLAG_ACTIVITY_NEW_TASK is needed when an activity is started from a context that is not
        // an activity.
        assertTrue(update.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        AppModeStatus.fromStatusCode(503).launch(app)
        assertEquals(MaintenanceActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        AppModeStatus.fromStatusCode(500).launch(app)
        AppModeStatus.fromStatusCode(200).launch(app)
        // null shows that neither 500 nor 200 started anything, since the two earlier starts were
        // already taken from the queue.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
