package com.torritor.cyvezo.presentation.premium.view

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.co.jalvozo.cyvezo.feature.premium.PremiumTopFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer
import testing.all
import testing.layOut
import testing.openPremiumTab
import testing.page
import testing.premiumMember
import testing.premiumPlan
import testing.shownText

/**
 * A premium member picks a magazine label on the premium top; its issues are listed, newest
 * first, and a tap on an issue opens it in the viewer. Without the plan, a tap leads to the
 * Premium tab.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the label tabs get room below the top's list
class MagazineIssueFragmentTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun labelListsItsIssuesAndATapOpensOne() {
        server.premiumMember()
        val activity = server.openShell()
        val tab = server.openPremiumTab(activity)
        val premiumTop = server.waitFor { tab.page() as? PremiumTopFragment }
        server.waitFor { shownText(premiumTop.requireView(), "週刊スタブ") }.performClick()

        fun issues() = server.waitFor { (server.current(activity) as? MagazineIssueFragment)?.view?.let { layOut(it); it.all().filterIsInstance<RecyclerView>() }?.firstOrNull()?.takeIf { it.childCount == 3 } }
        val list = issues()
        assertEquals(listOf("週刊スタブ 12号", "週刊スタブ 11号", "週刊スタブ 10号"), (0 until list.childCount).map { list.getChildAt(it).all().filterIsInstance<TextView>().first().text.toString() })

        list.getChildAt(0).performClick()
        server.waitFor { server.navController(activity).currentDestination?.takeIf { it.id == top.R.id.viewer_fragment } }

        // Once the plan has ended, the check refuses the issue and leads to the Premium tab.
        server.premiumPlan("active" to false)
        activity.onBackPressedDispatcher.onBackPressed()
        issues().getChildAt(0).performClick()
        server.waitFor { server.current(activity) as? PremiumFragment }
    }
}
