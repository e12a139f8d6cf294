package com.torritor.cyvezo.presentation.download.view

import jp.co.jalvozo.cyvezo.feature.premium.PremiumTopFragment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer
import testing.keepDownload
import testing.openPremiumTab
import testing.page
import testing.premiumMember
import testing.shownText

/**
 * The premium top offers the downloads entry while downloads are available (a premium member
 * online); it opens the downloads screen, which lists the magazine kept in the app's database.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class DownloadsFragmentTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun premiumTopEntryOpensTheDownloadedMagazines() {
        server.premiumMember()
        server.keepDownload("40001")
        val activity = server.openShell()
        val tab = server.openPremiumTab(activity)
        val premiumTop = server.waitFor { tab.page() as? PremiumTopFragment }
        val downloadsTitle = activity.getString(top.R.string.downloadsTitle)
        server.waitFor { shownText(premiumTop.requireView(), downloadsTitle) }.performClick()

        val downloads = server.waitFor { server.current(activity) as? DownloadsFragment }
        server.waitFor { AppOnStubServer.viewTexts(downloads.requireView()).takeIf { texts -> texts.any { "週刊スタブ" in it } } }
    }

}
