package com.torritor.cyvezo.presentation.tableofcontents.magazine.view

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torritor.cyvezo.presentation.premium.view.MagazineIssueFragment
import jp.co.jalvozo.cyvezo.feature.premium.PremiumTopFragment
import jp.co.jalvozo.cyvezo.feature.viewer.HorizontalViewerFragment
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerContainerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer
import testing.all
import testing.openPremiumTab
import testing.page
import testing.premiumMember
import testing.readerOf
import testing.sheet
import testing.sheetTexts
import testing.shownText
import testing.tapPageCenter
import testing.tapText

/**
 * A premium member opens an issue from its magazine's page (Premium tab → 週刊スタブ → 11号);
 * 目次 on the reader lists the issue's pieces in the sheet, then its previous and next issues.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the label tabs get room below the top's list
class TableOfMagazineContentsBottomSheetDialogFragmentTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun listsTheIssuesPieces() {
        server.premiumMember()
        val activity = server.openShell()
        val tab = server.openPremiumTab(activity)
        val premiumTop = server.waitFor { tab.page() as? PremiumTopFragment }
        server.waitFor { shownText(premiumTop.requireView(), "週刊スタブ") }.performClick()
        val issues = server.waitFor { (server.current(activity) as? MagazineIssueFragment)?.takeIf { it.view != null } }
        val list = server.waitFor { issues.requireView().takeIf { "週刊スタブ 11号" in AppOnStubServer.viewTexts(it) }?.all()?.filterIsInstance<RecyclerView>()?.firstOrNull() }
        (0 until list.childCount).map(list::getChildAt).first { row -> row.all().any { it is TextView && it.text.toString() == "週刊スタブ 11号" } }.performClick()

        val reader = server.readerOf(server.waitFor { server.current(activity) as? ViewerContainerFragment }) as HorizontalViewerFragment
        server.tapPageCenter(reader)
        assertTrue(tapText(reader.requireView(), "目次"))
        val sheet = server.sheet<TableOfMagazineContentsBottomSheetDialogFragment>(activity)
        val texts = server.waitFor { sheetTexts(sheet.requireView()).takeIf { shown -> shown.any { "鉄の翼と七つの海 第4話" in it } && "前の号" in shown && "次の号" in shown } }
        // The cover row stands for the issue's first piece: its page label, then one per further
        // piece (the issue has three pieces), each page once and in order.
        val pages = texts.mapNotNull { Regex("(\\d+)ページ").matchEntire(it)?.groupValues?.get(1)?.toInt() }
        assertEquals(3, pages.size)
        assertEquals(pages.distinct().sorted(), pages)
    }
}
