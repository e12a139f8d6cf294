package com.torritor.cyvezo.presentation.top.view

import android.Manifest
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.navigation.findNavController
import app.cyroza.NavigationGraph
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import top.R

@RunWith(RobolectricTestRunner::class)
@Config(application = ShellTestApp::class)
class TopActivityTest {

    private fun start(pendingAgreement: String? = null): ActivityController<TopActivity> {
        val app = RuntimeEnvironment.getApplication() as ShellTestApp
        app.pendingAgreement = pendingAgreement
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val controller = Robolectric.buildActivity(
            TopActivity::class.java, TopActivity.createIntent(app, NavigationGraph.Home)
        )
        controller.get().supportFragmentManager.fragmentFactory = PlaceholderScreens
        controller.setup()
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    /** J3: the shell opens home in its nav host with the four tabs; tabs switch, other screens hide the bar; a pending re-agreement is opened on home. */
    @Test
    fun shellShowsHomeWithTabsAndOpensPendingReAgreement() {
        val activity = start(pendingAgreement = "2").get()
        val nav = activity.findNavController(R.id.nav_host_fragment)
        val bar = activity.requireViewById<BottomNavigationView>(R.id.bottom_navigation)

        assertEquals(R.id.home_fragment, nav.currentDestination?.id)
        assertEquals(
            listOf(R.id.home_fragment, R.id.free_serial_fragment, R.id.premium_fragment, R.id.my_page_fragment),
            (0 until bar.menu.size()).map { bar.menu.getItem(it).itemId }
        )
        assertEquals(View.VISIBLE, bar.visibility)
        assertEquals(Uri.parse("agreement://update/2"), shadowOf(activity).nextStartedActivity.data)

        bar.selectedItemId = R.id.premium_fragment
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.premium_fragment, nav.currentDestination?.id)
        assertEquals(View.VISIBLE, bar.visibility)

        nav.navigate(R.id.volume_list_fragment)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, bar.visibility)
    }
}
