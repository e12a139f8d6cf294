package com.torritor.cyvezo.presentation.launch.view

import android.Manifest
import android.view.View
import androidx.fragment.app.DialogFragment
import com.torritor.cyvezo.presentation.top.view.TopActivity
import jp.co.jalvozo.cyvezo.feature.mission.StartPageFragment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import stub.server.StubServer
import testing.AppOnStubServer
import testing.Launcher

/** The app started from the device's launcher. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class LaunchActivityTest {
    @get:Rule val server = AppOnStubServer()

    private fun newUser() {
        server.onWifi()
        shadowOf(server.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        server.app.preferencesRepository.isStartPageShown = false
    }

    /** On a first run the launcher's setup is done against the server, then the shell opens on the start page. */
    @Test
    fun firstRunOpensTheShellOnTheStartPage() {
        newUser()
        val shell = Launcher.start()
        val activity = shell.get() as TopActivity
        val page = server.waitFor { server.current(activity) as? StartPageFragment }
        server.waitFor { AppOnStubServer.composeTexts(page.requireView()).takeIf { "鉄の翼と七つの海" in it } }
        shell.pause().stop().destroy()
    }

    /** With the server away the setup fails and the launcher offers a retry; once the server is back, its retry button opens the shell. */
    @Test
    fun failedSetupOffersRetryWhichOpensTheShell() {
        newUser()
        val port = server.http.address.port
        server.http.stop(0)
        val launch = Launcher.start(wallMillis = 0)
        val dialog = server.waitFor {
            ((launch.get() as LaunchActivity).supportFragmentManager.findFragmentByTag("FailedSetupDialogFragment") as? DialogFragment)?.dialog
        }

        server.http = StubServer.start(port)
        dialog.findViewById<View>(android.R.id.button1)!!.performClick()
        val shell = Launcher.proceed(launch)
        server.waitFor { server.current(shell.get() as TopActivity) as? StartPageFragment }
        shell.pause().stop().destroy()
    }
}
