/*
 * Opens the app shell against the stub server and navigates straight through the volume detail's
 * author action with author id a3. It then waits until the author's works page shows, in its
 * Compose text, two series titles the stub server returns for that author.
 */
package com.torritor.cyvezo.presentation.seriesdetail.view

import com.torritor.cyvezo.domain.model.gen.AuthorModel
import jp.co.jalvozo.cyvezo.feature.volume.VolumeDetailFragmentDirections
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer

/** A volume's author link opens the author's works, which lists the series the server names for that author. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class TorleViaFragmentTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun authorLinkListsTheAuthorsSeries() {
        val activity = server.openShell()
        server.navController(activity).navigate(VolumeDetailFragmentDirections.actionVolumeDetailToTorleVia(AuthorModel("a3", "霧島ユウ")))
        // The result is used below without a null check, so the cast to TorleViaFragment must
        // succeed before the test goes on.
        val page = server.waitFor { server.current(activity) as? TorleViaFragment }
        server.waitFor {
            // takeIf gives null until both titles are on screen, so the wait lasts until the whole
            // list has loaded.
            AppOnStubServer.composeTexts(page.requireView()).takeIf { it.containsAll(listOf("月影の探偵事務所", "白銀のスプリンター")) }
        }
    }
}
