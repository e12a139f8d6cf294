package jp.co.jalvozo.cyvezo.feature.purchase

import android.view.View
import android.widget.Button
import com.applovin.mediation.ads.MaxRewardedAd
import com.torritor.cyvezo.domain.model.id.EpisodeId
import java.net.HttpURLConnection
import java.net.URL
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerContainerFragment
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerContainerFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import stub.server.StubServer
import testing.AppOnStubServer
import testing.Purchase

/**
 * J70/J71: an episode the viewer cannot show opens the purchase dialog over it; once bought (with
 * points, a series or event ticket, or a rewarded video), the user is back in the viewer reading
 * that episode.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PurchaseFlowTest {
    @get:Rule val server = AppOnStubServer()

    @Suppress("UNCHECKED_CAST")
    private val user get() = StubServer.data(server.http)["user"] as MutableMap<String, Any?>

    private fun ViewerContainerFragment.episode() = ViewerContainerFragmentArgs.fromBundle(requireArguments()).bookId

    @Test
    fun pointPurchaseReturnsToTheViewerOnTheEpisode() {
        val purchase = Purchase(server, server.openShell())
        purchase.openViewer("2100106")
        val confirm = purchase.confirm { it.requireViewById<View>(R.id.purchase_via_point_button).isEnabled }

        confirm.requireViewById<Button>(R.id.purchase_via_point_button).performClick()

        assertEquals(EpisodeId("2100106"), purchase.backInViewer().episode())
        assertTrue("2100106" in user["purchased"] as List<*>)
    }

    /** The series ticket reads the first ticket episode; the next waits for its charge, so the confirm screen offers the event ticket. */
    private fun ticketEpisodeAfterTheSeriesTicket(purchase: Purchase): View {
        user["specialOffer"] = false
        purchase.openViewer("2100103")
        purchase.confirm { it.requireViewById<View>(R.id.purchase_via_series_ticket_button).isShown }
            .requireViewById<Button>(R.id.purchase_via_series_ticket_button).performClick()
        purchase.backInViewer()
        purchase.openViewer("2100104")
        return purchase.confirm { "イベントチケットで読む" in AppOnStubServer.composeTexts(it) }
    }

    @Test
    fun eventTicketReadsAnEpisodeWhileTheSeriesTicketCharges() {
        val purchase = Purchase(server, server.openShell())
        val confirm = ticketEpisodeAfterTheSeriesTicket(purchase)

        AppOnStubServer.tap(confirm, "イベントチケットで読む")

        assertEquals(EpisodeId("2100104"), purchase.backInViewer().episode())
        assertEquals(1, (user["eventTickets"] as Number).toInt())
    }

    @Test
    fun videoRewardWaitsUntilTheRewardMakesTheEpisodeReadable() {
        val purchase = Purchase(server, server.openShell())
        val confirm = ticketEpisodeAfterTheSeriesTicket(purchase)
        MaxRewardedAd.fillNextLoad()

        AppOnStubServer.tap(confirm, "動画を見て読む")
        server.waitFor { purchase.host()?.childFragmentManager?.findFragmentByTag("RewardedAdWaitingDialogFragment")?.takeIf { it.isAdded } }
        // The ad network tells the server of the reward; the modal's polling then finds the episode readable.
        val reward = URL("http://${server.http.address.hostString}:${server.http.address.port}/stub/video_reward/2100104")
            .openConnection() as HttpURLConnection
        reward.requestMethod = "POST"
        assertEquals(200, reward.responseCode)

        assertEquals(EpisodeId("2100104"), purchase.backInViewer().episode())
        assertEquals(2, (user["eventTickets"] as Number).toInt())
    }
}
