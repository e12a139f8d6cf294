package ui.analytics

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLog
import testing.AppOnStubServer

/**
 * When the shell opens on the home screen, the home sends its in-app messaging triggers to
 * Firebase In-App Messaging (a user with no recorded first launch counts as within seven days).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class FirebaseInAppMessagingLoggerTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun homeSendsItsTriggersWhenShown() {
        server.openShell()
        server.waitFor {
            ShadowLog.getLogsForTag("FirebaseInAppMessaging").map { it.msg }
                .takeIf { it.containsAll(listOf("triggerEvent before_screen_home", "triggerEvent screen_home_within_seven_days")) }
        }
    }
}
