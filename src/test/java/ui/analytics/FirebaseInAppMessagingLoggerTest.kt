package ui.analytics

import jp.co.jalvozo.cyvezo.feature.top.TopFragment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLog
import testing.AppOnStubServer

/**
 * J96: when the shell's home comes up, its view model sends the in-app messaging triggers through
 * the app's logger to Firebase In-App Messaging (a user with no recorded first launch also counts
 * as within seven days).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class FirebaseInAppMessagingLoggerTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun homeSendsItsTriggers() {
        val shell = server.openShell()
        server.waitFor { server.current(shell) as? TopFragment }
        val triggers = listOf("triggerEvent before_screen_home", "triggerEvent screen_home_within_seven_days")
        server.waitFor { ShadowLog.getLogsForTag("FirebaseInAppMessaging").map { it.msg }.takeIf { it.containsAll(triggers) } }
    }
}
