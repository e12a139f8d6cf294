package com.torritor.cyvezo.app

import android.Manifest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import testing.AppOnStubServer
import testing.Launcher
import testing.shownTexts
import testing.windowRoots

/**
 * The README's start command (not one of the build's tests: run it by name, with the stand-in
 * server running where the `server_base_url` setting points). Starts the app as the launcher does
 * and prints what its first screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The device is on Wi-Fi, and the user allows notifications when the shell asks.
        AppOnStubServer().onWifi()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Frames come with the looper's clock, as the display's vsync does, so that an endless
        // animation (a spinner while the server is away) does not keep the looper busy for ever.
        ShadowChoreographer.setPaused(true)
        val front = Launcher.start()
        // The screen's texts once they stay the same for a second (at most 30 s).
        var texts = emptyList<String>()
        var since = System.currentTimeMillis()
        val deadline = since + 30_000
        while (System.currentTimeMillis() < deadline && (texts.isEmpty() || System.currentTimeMillis() - since < 1_000)) {
            Launcher.idle()
            // Every window on screen: the activity's and any dialog over it.
            val windows = windowRoots()
            val now = windows.flatMap(::shownTexts)
            if (now != texts) { texts = now; since = System.currentTimeMillis() }
        }
        println("First screen (${front.get().javaClass.simpleName}):")
        texts.filter { it.isNotBlank() }.forEach { println("  $it") }
        front.pause().stop().destroy()
        repeat(5) { Launcher.idle() }
    }
}
