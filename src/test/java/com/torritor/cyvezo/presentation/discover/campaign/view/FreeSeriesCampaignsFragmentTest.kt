package com.torritor.cyvezo.presentation.discover.campaign.view

import androidx.recyclerview.widget.RecyclerView
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer
import testing.firstList
import testing.layOut
import testing.tapMore

/**
 * The home shows the first series of a free campaign with "more", which opens the campaign's
 * list: its first page (20 series and a loading row), then, scrolled to the end, all 24.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class FreeSeriesCampaignsFragmentTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun moreOpensTheCampaignWhichPagesToItsEnd() {
        val activity = server.openShell()
        val home = server.current(activity)
        server.waitFor { tapMore(firstList(home.requireView()), "少年") }
        val page = server.waitFor { server.current(activity) as? FreeSeriesCampaignsFragment }
        val list = firstList(page.requireView())
        server.waitFor { list.adapter!!.itemCount.takeIf { it == 21 } }

        server.waitFor {
            layOut(list)
            list.scrollBy(0, 10_000)
            list.adapter!!.itemCount.takeIf { it == 24 }
        }
    }
}
