package com.torritor.cyvezo.app

import android.Manifest
import android.os.Looper
import androidx.navigation.findNavController
import app.cyroza.NavigationGraph
import com.torritor.cyvezo.presentation.launch.view.LaunchActivity
import com.torritor.cyvezo.presentation.top.view.TopActivity
import jp.co.jalvozo.cyvezo.feature.top.TopFragment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import top.R

/** The manifest's application builds the app component, injects the launcher and opens the home. */
@RunWith(RobolectricTestRunner::class)
class CyveZoAppStartTest {

    @Test
    fun applicationStartsAndInjectsLaunchActivity() {
        val app = RuntimeEnvironment.getApplication() as CyveZoApp
        assertNotNull(app.registerDeviceUseCase)
        assertNotNull(app.workerFactory)

        val activity = Robolectric.buildActivity(LaunchActivity::class.java).create().get()
        assertNotNull(activity.viewModelProvider.get())
        assertTrue(activity.analyticsTracker.now().time > 0)
    }

    @Test
    fun topActivityStartsOnInjectedHome() {
        val app = RuntimeEnvironment.getApplication() as CyveZoApp
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // A returning user: on a first run the shell opens the start page instead.
        app.preferencesRepository.isStartPageShown = true
        val activity = Robolectric.buildActivity(TopActivity::class.java, TopActivity.createIntent(app, NavigationGraph.Home)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The home may already have a dialog (the login bonus) on top of it.
        assertNotNull(activity.findNavController(R.id.nav_host_fragment).getBackStackEntry(R.id.home_fragment))
        val shown = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        assertTrue(shown.any { it is TopFragment })
    }
}
