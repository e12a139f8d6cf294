package jp.co.jalvozo.cyvezo.feature.viewer

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.section.SectionAdapter
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.presentation.article.view.ArticleFragment
import com.torritor.cyvezo.presentation.article.view.ArticleFragmentArgs
import com.torritor.cyvezo.presentation.viewer.horizontal.page.view.BackMatterRecommendPageFragment
import com.torritor.cyvezo.presentation.viewer.horizontal.page.view.FinishReadingPageFragment
import com.torritor.cyvezo.presentation.viewer.view.CircleButton
import jp.co.jalvozo.cyvezo.feature.seriesdetail.SeriesDetailFragment
import jp.co.jalvozo.cyvezo.feature.seriesdetail.SeriesDetailFragmentArgs
import jp.co.jalvozo.cyvezo.feature.viewer.tableofcontents.TableOfEpisodesBottomSheetDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLog
import testing.AppOnStubServer
import testing.readFirstEpisode
import testing.readerOf
import testing.sheet
import testing.sheetTexts
import testing.shownTexts
import testing.tapPageCenter
import testing.tapText
import testing.touch
import testing.turnTo

/** The viewer, opened from the shell as a user reads a series' first episode. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ViewerContainerFragmentTest {
    @get:Rule val server = AppOnStubServer()

    /** 次の話 on the reader's controls opens the series' next episode. */
    @Test
    fun nextEpisodeButtonOpensTheNextEpisode() {
        val activity = server.openShell()
        val viewer = server.readFirstEpisode(activity, "放課後ロボット研究会")
        val reader = server.readerOf(viewer) as HorizontalViewerFragment
        server.tapPageCenter(reader)
        assertTrue(tapText(reader.requireView(), "次の話"))

        val next = server.waitFor { (server.current(activity) as? ViewerContainerFragment)?.takeIf { it !== viewer } }
        server.tapPageCenter(server.readerOf(next) as HorizontalViewerFragment)
        server.waitFor { shownTexts(next.requireView()).takeIf { "第2話" in it } }
    }

    /** A series read top to bottom opens in the scroll reader, which lists the episode's pages; its 次の話 lists episode 2's six. */
    @Test
    fun aTopToBottomSeriesReadsInTheScrollReader() {
        val activity = server.openShell()
        val reader = server.readerOf(server.readFirstEpisode(activity, "白銀のスプリンター")) as VerticalViewerFragment
        val list = reader.requireView().requireViewById<RecyclerView>(R.id.verticalViewer)
        val adapter = list.adapter as SectionAdapter
        fun pages() = (0 until adapter.itemCount).count { adapter.getItem(it) is ImagePageItem }
        server.waitFor { pages().takeIf { it == 5 } }
        assertTrue(tapText(reader.requireView(), "次の話"))
        server.waitFor { pages().takeIf { it == 6 } }
    }

    /** シェア on the finish-reading page pings fukyo for the series and offers the episode's link to share. */
    @Test
    fun shareOnTheFinishPageOffersTheEpisodeLink() {
        val activity = server.openShell()
        val reader = server.readerOf(server.readFirstEpisode(activity, "鉄の翼と七つの海")) as HorizontalViewerFragment
        val finish = server.turnTo<FinishReadingPageFragment>(reader)
        val share = server.waitFor { finish.requireView().findViewById<CircleButton>(ViewerIds.next_button)?.takeIf { it.isShown && it.width > 0 } }
        touch(share)
        server.idle()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("/episode/2100201"))
        assertEquals(listOf("call fukyo {seriesId=1002}"), ShadowLog.getLogsForTag("FirebaseFunctions").map { it.msg })
    }

    /** A tap on the link-slot banner after the pages opens its link in the app. */
    @Test
    fun linkSlotBannerOpensItsLink() {
        val activity = server.openShell()
        val reader = server.readerOf(server.readFirstEpisode(activity, "となりの魔法使い")) as HorizontalViewerFragment
        val banner = server.turnTo<BackLinkPageFragment>(reader)
        banner.requireView().requireViewById<View>(ViewerIds.firstImage).performClick()

        val article = server.waitFor { server.current(activity) as? ArticleFragment }
        val link = ArticleFragmentArgs.fromBundle(article.requireArguments()).articleLink!!.value
        assertTrue(link, link.endsWith("/series/1005"))
    }

    /**
     * 話別一覧 on the reader lists the series' episodes; the latest free one picked opens,
     * and after its pages the back matter recommends series (a tall screen: its grid is composed),
     * one of which a tap opens.
     */
    @Test
    @Config(qualifiers = "h1200dp")
    fun latestEpisodePickedFromTheTableEndsWithRecommendations() {
        val activity = server.openShell()
        val viewer = server.readFirstEpisode(activity, "月影の探偵事務所")
        val reader = server.readerOf(viewer) as HorizontalViewerFragment
        server.tapPageCenter(reader)
        assertTrue(tapText(reader.requireView(), "話別一覧"))
        val table = server.sheet<TableOfEpisodesBottomSheetDialogFragment>(activity)
        server.waitFor { sheetTexts(table.requireView()).takeIf { "第6話" in it } }
        AppOnStubServer.tap(table.requireView(), "第2話")

        val latest = server.waitFor { (server.current(activity) as? ViewerContainerFragment)?.takeIf { it !== viewer } }
        val page = server.turnTo<BackMatterRecommendPageFragment>(server.readerOf(latest) as HorizontalViewerFragment)
        val ids = mapOf("星降る街のレシピ帳" to "1001", "鉄の翼と七つの海" to "1002", "放課後ロボット研究会" to "1003", "となりの魔法使い" to "1005", "白銀のスプリンター" to "1006")
        val title = server.waitFor { AppOnStubServer.composeTexts(page.requireView()).firstOrNull { it in ids } }
        assertTrue(tapText(page.requireView(), title))
        val series = server.waitFor { server.current(activity) as? SeriesDetailFragment }
        assertEquals(SeriesId(ids.getValue(title)), SeriesDetailFragmentArgs.fromBundle(series.requireArguments()).seriesId)
    }

    /**
     * With the remote trigger set to the viewer's close, closing the viewer (Back) after reading
     * an episode through asks Play for a review; closing it again after more reading does not.
     */
    @Test
    fun closingTheViewerAfterReadingAsksOnceForAReview() {
        FirebaseRemoteConfig.publish(mapOf("in_app_review_on_viewer_close_trigger" to 1L))
        try {
            val activity = server.openShell()
            fun asked() = ShadowLog.getLogsForTag("PlayCore").count { "requestInAppReview" in it.msg }
            for (round in 1..2) {
                val reader = server.readerOf(server.readFirstEpisode(activity, "星降る街のレシピ帳")) as HorizontalViewerFragment
                server.turnTo<FinishReadingPageFragment>(reader)
                activity.onBackPressedDispatcher.onBackPressed()
                server.waitFor { server.current(activity) as? SeriesDetailFragment }
                if (round == 1) {
                    server.waitFor { asked().takeIf { it == 1 } }
                    activity.onBackPressedDispatcher.onBackPressed()
                    server.waitFor { server.current(activity).takeIf { it !is SeriesDetailFragment } }
                }
            }
            // The second close finds the review asked already (stored): give it time to finish, then none more.
            repeat(25) { server.idle(); Thread.sleep(20) }
            assertEquals(1, asked())
        } finally {
            FirebaseRemoteConfig.publish(emptyMap())
            FirebaseRemoteConfig.getInstance().fetchAndActivate()
        }
    }
}
