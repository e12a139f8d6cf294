package com.torritor.cyvezo.presentation.tableofcontents.volume.view

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.purchase.list.PurchasedVolumeListFragment
import com.google.android.material.tabs.TabLayout
import jp.co.jalvozo.cyvezo.feature.mypage.PurchasedSeriesFragment
import jp.co.jalvozo.cyvezo.feature.mypage.PurchasedSeriesListFragment
import jp.co.jalvozo.cyvezo.feature.viewer.HorizontalViewerFragment
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerContainerFragment
import jp.co.jalvozo.cyvezo.feature.volume.VolumeDetailFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer
import testing.MyPage
import testing.all
import testing.named
import testing.readerOf
import testing.sheet
import testing.sheetTexts
import testing.tapPageCenter
import testing.tapText

/**
 * J42: an owned volume, opened in the reader from its detail page (My page 購入済み → the series →
 * its volumes → the volume's button), shows the volume's contents in the sheet 目次 opens.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class TableOfVolumeContentsBottomSheetDialogFragmentTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun showsTheVolumesContents() {
        val activity = server.openShell()
        val bought = MyPage.tab<PurchasedSeriesListFragment>(server, MyPage.open(server, activity), "購入済み")
        server.waitFor { MyPage.texts(bought.requireView()).takeIf { "星降る街のレシピ帳" in it } }
        MyPage.click(bought.requireView(), "星降る街のレシピ帳")
        val series = server.waitFor { (server.current(activity) as? PurchasedSeriesFragment)?.takeIf { it.view != null } }
        server.waitFor { series.requireView().all().filterIsInstance<TabLayout>().firstOrNull() }.getTabAt(1)!!.view.performClick()
        val volumes = server.waitFor {
            series.childFragmentManager.fragments.filterIsInstance<PurchasedVolumeListFragment>().firstOrNull { it.view != null }
                ?.takeIf { "星降る街のレシピ帳 2巻" in MyPage.texts(it.requireView()) }
        }
        val list = volumes.requireView().all().filterIsInstance<RecyclerView>().first()
        val row = (0 until list.childCount).map(list::getChildAt).first { row -> row.all().any { it is TextView && it.text.toString() == "星降る街のレシピ帳 2巻" } }
        row.named("purchase_button").first().performClick()

        val detail = server.waitFor { (server.current(activity) as? VolumeDetailFragment)?.takeIf { it.view != null } }
        server.waitFor { detail.requireView().takeIf { "星降る街のレシピ帳 2巻" in MyPage.texts(it) }?.named("purchaseButton")?.firstOrNull() }.performClick()
        val reader = server.readerOf(server.waitFor { server.current(activity) as? ViewerContainerFragment }) as HorizontalViewerFragment
        server.tapPageCenter(reader)
        assertTrue(tapText(reader.requireView(), "目次"))

        val sheet = server.sheet<TableOfVolumeContentsBottomSheetDialogFragment>(activity)
        server.waitFor { sheetTexts(sheet.requireView()).takeIf { texts -> texts.any { "星降る街のレシピ帳 2巻" in it } } }
    }
}
