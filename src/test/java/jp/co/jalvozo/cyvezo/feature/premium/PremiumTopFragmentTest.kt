/*
 * Runs the stub-server shell as a premium member and checks the Premium tab's top page. Server
 * state is prepared before openShell, through premiumMember, premiumPlan, keepDownload or edits to
 * StubServer's labels data. Those changes are then in place when the app first loads. Tests reach
 * fragments through openPremiumTab and page(), and wait for texts, views or database rows with
 * server.waitFor.
 */
package jp.co.jalvozo.cyvezo.feature.premium

import android.view.View
import app.premium.GalreNexFragment
import app.premium.PremiumPlanView
import com.torritor.cyvezo.presentation.premium.view.PremiumFragment
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import io.reactivex.schedulers.Schedulers
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import stub.server.StubServer
import testing.AppOnStubServer
import testing.all
import testing.keepDownload
import testing.openPremiumTab
import testing.page
import testing.premiumMember
import testing.premiumPlan
import testing.shownText
import testing.shownTexts

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the label tabs get room below the top's list
class PremiumTopFragmentTest {
    @get:Rule val server = AppOnStubServer()

    /** A member's home loads with no error, and the Premium tab shows the premium top with the plan's magazine labels: both plans hold 週刊スタブ (毎週月曜発売). */
    @Test
    fun premiumMemberGetsThePremiumTop() = memberGetsThePremiumTop("premium")

    @Test
    fun premiumMoreMemberGetsThePremiumTop() = memberGetsThePremiumTop("premium.more")

    /**
     * Shared by both plan tests. Home is awaited until it shows either ランキング or the generic error
     * text, so an error ends the wait at once and fails the assert instead of timing out.
     */
    private fun memberGetsThePremiumTop(plan: String) {
        server.premiumMember()
        server.premiumPlan("planId" to plan)
        val activity = server.openShell()
        val error = "予期しないエラーが発生しました"
        val home = server.waitFor { shownTexts(activity.window.decorView).takeIf { "ランキング" in it || error in it } }
        assertFalse(error in home)
        // Waits until the Premium tab's current page is a PremiumTopFragment.
        val top = server.openPremiumTab(activity).let { tab -> server.waitFor { tab.page() as? PremiumTopFragment } }
        server.waitFor { AppOnStubServer.viewTexts(top.requireView()).takeIf { "週刊スタブ" in it } }
        assertFalse(error in shownTexts(activity.window.decorView))
    }

    /** When the premium top opens, a kept download whose magazine has closed is deleted. */
    @Suppress("UNCHECKED_CAST")
    @Test
    fun closedMagazineDownloadIsDeletedWhenThePremiumTopOpens() {
        server.premiumMember()
        // Finds label 51 in the stub's data and sets closesAt on its magazine 40001 to "@-1"; the
        // test then expects that magazine's kept download to be deleted.
        val label = (StubServer.data(server.http)["labels"] as List<Map<String, Any?>>).first { it["id"] == "51" }
        (label["magazines"] as List<MutableMap<String, Any?>>).first { it["id"] == "40001" }["closesAt"] = "@-1"
        server.keepDownload("40001")
        // The app's database is opened directly so the downloaded magazines can be read.
        val downloads = app.di3.DatabaseProvider.createDatabase(server.app).discoverDao()
        // Runs the query on the io scheduler and blocks until the list is returned.
        fun kept() = Single.fromCallable { downloads.getDownloadedMagazines() }.subscribeOn(Schedulers.io()).blockingGet()
        // Exactly one download is kept before the shell starts, so the later empty list shows a
        // deletion.
        assertEquals(1, kept().size)

        val activity = server.openShell()
        server.openPremiumTab(activity).let { tab -> server.waitFor { tab.page() as? PremiumTopFragment } }
        server.waitFor { kept().takeIf { it.isEmpty() } }
    }

    /** A member's premium top hints at the larger plan: its button opens the plans' page (Back returns); closed, the hint goes and stays away. */
    @Test
    fun upgradeHintOpensThePlansAndCanBeClosed() {
        server.premiumMember()
        val activity = server.openShell()
        server.openPremiumTab(activity).let { tab -> server.waitFor { tab.page() as? PremiumTopFragment } }
        // Waits for the upgrade hint's プランを変更する text and clicks it.
        server.waitFor { shownText(activity.window.decorView, "プランを変更する") }.performClick()
        // The plans page counts as open once GalreNexFragment has at least one visible
        // PremiumPlanView.
        server.waitFor { (server.current(activity) as? GalreNexFragment)?.view?.all()?.filterIsInstance<PremiumPlanView>()?.takeIf { plans -> plans.any { it.isShown } } }

        activity.onBackPressedDispatcher.onBackPressed()
        // After Back, the premium top is looked up again through the current PremiumFragment.
        val again = server.waitFor { (server.current(activity) as? PremiumFragment)?.page() as? PremiumTopFragment }
        server.waitFor { again.view?.findViewById<View>(R.id.premium_upgrade_close_icon)?.takeIf { it.isShown } }.performClick()
        // isShown != true ends the wait whether the action button is missing or hidden.
        server.waitFor { (again.requireView().findViewById<View>(R.id.premium_upgrade_action_button)?.isShown != true).takeIf { it } }
        // After the hint is closed, isShownUpgradeSuggestion in preferences must read false.
        assertFalse(server.app.preferencesRepository.isShownUpgradeSuggestion)
    }
}
