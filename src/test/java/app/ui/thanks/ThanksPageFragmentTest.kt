package app.ui.thanks

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.analytics2.SubscribeEvent
import app.analytics3.RxBus
import dagger.hilt.internal.GeneratedComponentManager
import jp.co.jalvozo.cyvezo.feature.account.ScreenTestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import share.presenter.SharePresenterImpl
import ui.navigation.TabNavigator

/**
 * J81: after subscribing, the thanks page shows the share message, posts the subscribe event, and
 * its button returns to the Premium tab with the task cleared.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class)
class ThanksPageFragmentTest {

    class HostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun generatedComponent(): Any = (application as ScreenTestApp).activityComponent()
    }

    @Test
    fun showsTheShareMessageAndReturnsToThePremiumTab() {
        val testApp = RuntimeEnvironment.getApplication() as ScreenTestApp
        val tabs = mutableListOf<Pair<TabNavigator.TabType, Boolean>>()
        testApp.injectFragment = { fragment ->
            fragment as ThanksPageFragment
            fragment.presenter = SharePresenterImpl()
            fragment.topNavigator = object : TabNavigator {
                override fun navigateToTab(fragment: Fragment, tab: TabNavigator.TabType, clearTask: Boolean) {
                    tabs += tab to clearTask
                }
            }
        }
        val posted = RxBus.observe(SubscribeEvent::class.java).test()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = ThanksPageFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val view = fragment.requireView()
        assertEquals("アイコン", view.findViewById<TextView>(app.IdRes2.detail_text)!!.text.toString())
        assertNotNull(view.findViewById<ImageView>(app.IdRes2.detail_image)!!.drawable)
        posted.assertValueCount(1)

        view.findViewById<View>(app.IdRes2.detail_button)!!.performClick()
        assertEquals(listOf(TabNavigator.TabType.Premium to true), tabs)
    }
}
