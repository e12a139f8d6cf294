package jp.co.jalvozo.cyvezo.feature.campaign

import androidx.lifecycle.ViewModelProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.idleUntil
import testing.openShell
import testing.screenTexts
import testing.startAppServer

/**
 * J16: the all-genres tab, opened in the app's shell, shows a grid of each genre's ticket series
 * from the stand-in server (AllGenresConents); a genre without any is left out.
 */
@RunWith(RobolectricTestRunner::class)
class AllGenresFragmentTest {
    private val http = startAppServer()

    @After
    fun tearDown() = http.stop(0)

    @Test
    fun genresShowTheirSeriesGrids() {
        val activity = openShell()
        val host = activity.supportFragmentManager.findFragmentById(top.R.id.nav_host_fragment)!!
        val screen = AllGenresFragment()
        host.childFragmentManager.beginTransaction().add(host.id, screen).commitNow()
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
}
