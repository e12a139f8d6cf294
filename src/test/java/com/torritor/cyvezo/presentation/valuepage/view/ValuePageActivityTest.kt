/*
 * Sets up a premium member, opens the Premium tab's top and waits for an issue title to show. It
 * then ends the plan and taps the issue, which must start ValuePageActivity. The recorded intent
 * is replayed into a real activity controller. Its show-plans button must restart TopActivity on
 * the Premium tab with a cleared task, show progress and finish the page.
 */
package com.torritor.cyvezo.presentation.valuepage.view

import android.content.Intent
import android.view.View
import com.torritor.cyvezo.R
import com.torritor.cyvezo.presentation.top.view.TopActivity
import jp.co.jalvozo.cyvezo.feature.premium.PremiumTopFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer
import testing.openPremiumTab
import testing.page
import testing.premiumMember
import testing.premiumPlan
import testing.shownText
import testing.started
import testing.tapText

/**
 * A member whose plan has ended opens a magazine on the premium top; the value page tells of
 * premium and hands the user to the Premium tab, where the plans are sold.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen, as the premium top's tests use
class ValuePageActivityTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun premiumContentLeadsThroughTheValuePageToThePremiumTab() {
        server.premiumMember()
        val activity = server.openShell()
        val premiumTop = server.openPremiumTab(activity).let { tab -> server.waitFor { tab.page() as? PremiumTopFragment } }
        server.waitFor { shownText(premiumTop.requireView(), "週刊スタブ 12号") }
        // The plan ends only after the top has loaded as a member's, so the issue is still listed
        // when it is tapped.
        server.premiumPlan("active" to false)

        assertTrue(tapText(premiumTop.requireView(), "週刊スタブ 12号"))

        // Robolectric only records started activities, so the value page is built by hand from the
        // recorded intent.
        val intent = server.started(activity, ValuePageActivity::class.java.name)
        val controller = Robolectric.buildActivity(ValuePageActivity::class.java, intent).setup()
        val page = controller.get()
        page.requireViewById<View>(R.id.valuePageShowPlans).performClick()

        val next = shadowOf(page).nextStartedActivity
        assertEquals(TopActivity::class.java.name, next.component?.className)
        assertEquals(top.R.id.premium_fragment, next.getIntExtra("ARGS_DEFAULT_TAB_ID", 0))
        // Masking with and checks that the clear-task bit is set, whatever other flags the intent
        // carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        assertEquals(View.VISIBLE, page.requireViewById<View>(R.id.valuePageProgress).visibility)
        assertTrue(page.isFinishing)
        controller.pause().stop().destroy()
    }
}
