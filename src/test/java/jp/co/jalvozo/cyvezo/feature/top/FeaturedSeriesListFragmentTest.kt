/*
 * Opens the app shell on the stub server and navigates straight to the featured list for
 * "FeaturedSeriesCollection:81". It then waits for that fragment to be current and for its Compose
 * texts to include the collection title and a series title from the stub data.
 */
package jp.co.jalvozo.cyvezo.feature.top

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer

/** A home notice opens the featured collection, which shows the server's collection and its series. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class FeaturedSeriesListFragmentTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun noticeOpensTheCollection() {
        val activity = server.openShell()
        // The node id passed here picks the collection the stub server returns.
        server.navController(activity).navigate(TopDirections.actionToFeaturedSeriesList("FeaturedSeriesCollection:81"))
        val page = server.waitFor { server.current(activity) as? FeaturedSeriesListFragment }
        server.waitFor {
            AppOnStubServer.composeTexts(page.requireView()).takeIf { "泣ける物語特集" in it && "星降る街のレシピ帳" in it }
        }
    }
}
