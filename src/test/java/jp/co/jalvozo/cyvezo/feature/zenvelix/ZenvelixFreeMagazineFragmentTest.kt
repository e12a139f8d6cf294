package jp.co.jalvozo.cyvezo.feature.zenvelix

import com.google.android.material.tabs.TabLayout
import com.torritor.cyvezo.domain.model.id.EpisodeId
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerContainerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer
import testing.Purchase
import testing.findShown
import testing.openMagazine
import testing.readerOf
import testing.tapText

/** The home's 号一覧 opens the magazine tab on its free back numbers; a free episode opens in the viewer with no purchase. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ZenvelixFreeMagazineFragmentTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun freeBackNumbersListTheirEpisodesAndOneOpensTheViewer() {
        val shell = server.openShell()
        val page = server.openMagazine(shell, "週刊スタブ", "号一覧")
        assertTrue(page is ZenvelixFreeMagazineFragment)
        val tabs = findShown(page.requireParentFragment().requireView()) { it is TabLayout } as TabLayout
        assertEquals("無料バックナンバー", tabs.getTabAt(tabs.selectedTabPosition)!!.text)
        // The free issues' subtitles (chips) and the shown issue's episodes.
        server.waitFor {
            AppOnStubServer.viewTexts(page.requireView()).takeIf { listOf("新連載大特集", "巻頭カラー", "鉄の翼と七つの海").all(it::contains) }
        }

        assertTrue(tapText(page.requireView(), "鉄の翼と七つの海"))
        val nav = server.navController(shell)
        val viewer = server.waitFor { runCatching { nav.getBackStackEntry(top.R.id.viewer_fragment) }.getOrNull() }
        assertTrue(viewer.arguments!!.getParcelable<EpisodeId>("bookId") in listOf(EpisodeId("2100203"), EpisodeId("2100204")))
        // The free episode's pages show; no purchase is asked for.
        server.readerOf(server.waitFor { server.current(shell) as? ViewerContainerFragment })
        assertNull(Purchase(server, shell).host())
    }
}
