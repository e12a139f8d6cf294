/*
 * Opens the shell on the stub server, then replaces the server's root handler with one that
 * answers every request with 503 before tapping a view that makes a call. It pulls intents off the
 * application's started-activity queue until one names MaintenanceActivity, builds that activity
 * from the intent and checks its texts by their position after the title. Tapping the notice link
 * must start a view intent and finish the screen.
 */
package com.torritor.cyvezo.presentation.appmode.view

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer
import testing.tapText
import top.R

/** When the server is down for maintenance (503), the next call opens the maintenance screen, which says so. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AppModeScreensTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun maintenanceAnswerOpensTheMaintenanceScreen() {
        val shell = server.openShell()
        server.http.removeContext("/")
        // A length of -1 sends the 503 with no body, and the exchange is closed at once.
        server.http.createContext("/") { it.sendResponseHeaders(503, -1); it.close() }
        shell.requireViewById<android.view.View>(R.id.free_serial_fragment).performClick()

        // nextStartedActivity removes one intent per call and gives null when the queue is empty,
        // which ends the sequence, so each try searches only the intents started since the last
        // one.
        val opened = server.waitFor {
            generateSequence { shadowOf(server.app).nextStartedActivity }.firstOrNull { it.component?.className == MaintenanceActivity::class.java.name }
        }
        val screen = Robolectric.buildActivity(MaintenanceActivity::class.java, opened).setup()
        val texts = AppOnStubServer.viewTexts(screen.get().window.decorView)
        // The body and the link are found as the first and second texts after the title, so the
        // order of texts in the layout is part of the check.
        val title = texts.indexOf("メンテナンス中")
        assertTrue(texts[title + 1].startsWith("ただいまメンテナンス中です"))
        assertEquals("お知らせを見る", texts[title + 2])

        assertTrue(tapText(screen.get().window.decorView, "お知らせを見る"))
        assertEquals(Uri.parse("https://twitter.com/example_account"), shadowOf(screen.get()).nextStartedActivity.data)
        assertTrue(screen.get().isFinishing)
        screen.pause().stop().destroy()
    }
}
