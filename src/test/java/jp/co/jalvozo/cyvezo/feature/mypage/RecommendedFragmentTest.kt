package jp.co.jalvozo.cyvezo.feature.mypage

import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer
import testing.MyPage
import testing.shownTexts

/**
 * My page's おすすめ tab lists the server's recommended series, leaving out a series the user
 * has read (a tall screen, so every row is laid out).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
@LazyApplication(LazyLoad.ON)
class RecommendedFragmentTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun listsRecommendedSeriesExceptReadOnes() {
        val activity = server.openShell()
        val recommended = MyPage.tabAfterReading<RecommendedFragment>(server, activity, "おすすめ")
        val texts = server.waitFor {
            shownTexts(recommended.requireView()).takeIf { it.containsAll(listOf("鉄の翼と七つの海", "白銀のスプリンター")) }
        }
        assertFalse(texts.toString(), "星降る街のレシピ帳" in texts)
    }
}
