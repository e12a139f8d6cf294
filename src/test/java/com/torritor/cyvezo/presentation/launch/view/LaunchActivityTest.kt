package com.torritor.cyvezo.presentation.launch.view

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.cyroza.NavigationGraph
import com.torritor.cyvezo.presentation.top.view.ShellTestApp
import com.torritor.cyvezo.presentation.top.view.TopActivity
import io.reactivex.Completable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ShellTestApp::class)
class LaunchActivityTest {

    private val app get() = RuntimeEnvironment.getApplication() as ShellTestApp
    private val launched = mutableListOf<ActivityController<LaunchActivity>>()

    /** A finished activity is destroyed as a device would; its Compose animation would keep the looper busy. */
    @After
    fun destroy() = launched.forEach { it.pause().stop().destroy() }

    private fun launch(intent: Intent? = null) =
        Robolectric.buildActivity(LaunchActivity::class.java, intent).also { launched += it }.setup().get()

    /** J1: setup done, the launcher opens the main shell on the home tab and closes itself. */
    @Test
    fun setupOpensTopActivityOnHome() {
        val activity = launch()
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ComponentName(app, TopActivity::class.java), next.component)
        assertEquals(NavigationGraph.Home, next.getIntExtra("ARGS_DEFAULT_TAB_ID", 0))
        assertTrue(activity.isFinishing)
    }

    /** J1: a failed setup shows the retry dialog and stays; retry reruns setup. */
    @Test
    fun failedSetupShowsRetryDialogAndRetryRunsSetupAgain() {
        app.setup = Completable.error(IllegalStateException("offline"))
        val activity = launch()
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(activity.supportFragmentManager.findFragmentByTag("FailedSetupDialogFragment"))
        assertFalse(activity.isFinishing)

        app.setup = Completable.complete()
        activity.retry()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    /** J5: a push link in the launch intent is opened as a view intent that the shell answers. */
    @Test
    fun deepLinkExtraIsOpenedInTheShell() {
        val launch = Intent(app, LaunchActivity::class.java)
            .putExtra("comic-days.url", "comic-days://comic.example/series/42")
        val activity = launch(launch)
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(Uri.parse("comic-days://comic.example/series/42"), next.data)
        val handler = app.packageManager.resolveActivity(next, 0)
        assertEquals(TopActivity::class.java.name, handler?.activityInfo?.name)
    }
}
