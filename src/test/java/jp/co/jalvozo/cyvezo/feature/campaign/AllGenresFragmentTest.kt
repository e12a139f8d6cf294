package jp.co.jalvozo.cyvezo.feature.campaign

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.lifecycle.ViewModelProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.idleUntil
import testing.openShell
import testing.screenRoot
import testing.screenTexts
import testing.startAppServer

/**
 * J16: the all-genres tab, opened in the app's shell, shows a grid of each genre's ticket series
 * from the stand-in server (AllGenresConents); a genre without any is left out.
 */
@RunWith(RobolectricTestRunner::class)
class AllGenresFragmentTest {
    private var http = startAppServer()

    @After
    fun tearDown() = http.stop(0)

    private fun openTab(): AllGenresFragment {
        val host = openShell().supportFragmentManager.findFragmentById(top.R.id.nav_host_fragment)!!
        return AllGenresFragment().also { host.childFragmentManager.beginTransaction().add(host.id, it).commitNow() }
    }

    @Test
    fun genresShowTheirSeriesGrids() {
        val screen = openTab()
        val genres = ViewModelProvider(screen)[AllGenresViewModel::class.java].genres
        assertTrue(idleUntil { genres.value.data != null })

        val shown = genres.value.data!!.associate { genre -> genre.title to genre.seriesList.map { it.title }.toSet() }
        assertEquals(
            mapOf(
                "グルメ" to setOf("星降る街のレシピ帳"),
                "アクション・スポーツ" to setOf("鉄の翼と七つの海", "白銀のスプリンター"),
                "ミステリー" to setOf("月影の探偵事務所"),
                "ファンタジー" to setOf("となりの魔法使い"),
            ),
            shown,
        )
        val first = genres.value.data!!.first()
        assertTrue(idleUntil { screenTexts(screen.requireView()).containsAll(listOf(first.title, first.seriesList.first().title)) })
    }

    /** J16: without the server the tab shows the error; its retry loads the genres once the server answers. */
    @Test
    fun retryAfterAFailedLoadShowsTheGenres() {
        http.stop(0)
        val screen = openTab()
        val view = screen.requireView()
        assertTrue(idleUntil { screen.getString(app.view.R.string.button_retry) in screenTexts(view) })

        http = startAppServer()
        clickable(screenRoot(view)!!)!!.config[SemanticsActions.OnClick].action!!.invoke()

        val genres = setOf("グルメ", "アクション・スポーツ", "ミステリー", "ファンタジー")
        assertTrue(idleUntil { screenTexts(view).any { it in genres } })
    }

    private fun clickable(node: SemanticsNode): SemanticsNode? =
        if (SemanticsActions.OnClick in node.config) node else node.children.firstNotNullOfOrNull(::clickable)
}
