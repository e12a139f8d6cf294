package jp.co.jalvozo.cyvezo.feature.purchase

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.Button
import com.applovin.mediation.ads.MaxRewardedAd
import com.torritor.cyvezo.domain.model.id.EpisodeId
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import jp.co.jalvozo.cyvezo.feature.purchase.databinding.FragmentRewardedAdWaitingDialogBinding
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerContainerFragment
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerContainerFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import stub.server.StubServer
import testing.AppOnStubServer
import testing.Operations
import testing.Purchase
import testing.closeLoginBonus
import testing.mainLooperDueTimes
import testing.recordOperation

/**
 * An episode the viewer cannot show opens the purchase dialog over it; once bought (with
 * points, a series or event ticket, or a rewarded video), the user is back in the viewer reading
 * that episode.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PurchaseFlowTest {
    @get:Rule val server = AppOnStubServer()

    @Suppress("UNCHECKED_CAST")
    private val user get() = StubServer.data(server.http)["user"] as MutableMap<String, Any?>

    /** The shell, once the user has closed the login bonus it greets them with (arriving late, it stands over the viewer). */
    private fun shell() = server.openShell().also { server.closeLoginBonus(it) }

    private fun ViewerContainerFragment.episode() = ViewerContainerFragmentArgs.fromBundle(requireArguments()).bookId

    @Test
    fun pointPurchaseReturnsToTheViewerOnTheEpisode() {
        val purchase = Purchase(server, shell())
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
        val purchase = Purchase(server, shell())
        val confirm = ticketEpisodeAfterTheSeriesTicket(purchase)

        AppOnStubServer.tap(confirm, "イベントチケットで読む")

        assertEquals(EpisodeId("2100104"), purchase.backInViewer().episode())
        assertEquals(1, (user["eventTickets"] as Number).toInt())
    }

    /** Taps the video button and waits for the waiting modal's first poll; returns the polls seen. */
    private fun watchTheVideo(purchase: Purchase, confirm: View): Operations {
        val polls = server.recordOperation("PurchaseModalWaitingEpisodeAvailableByVideoReward")
        MaxRewardedAd.fillNextLoad()
        AppOnStubServer.tap(confirm, "動画を見て読む")
        server.waitFor { waiting(purchase)?.takeIf { it.isAdded } }
        server.waitFor { polls.times.size.takeIf { it == 1 } }
        return polls
    }

    private fun waiting(purchase: Purchase) = purchase.host()?.childFragmentManager?.findFragmentByTag("RewardedAdWaitingDialogFragment")

    /**
     * Once the last poll is answered and its answer handled, the next poll waits on the main looper:
     * returns when it is due (looper clock). An idle looper moves its clock a frame on while an
     * answer is on its way, so the wait is found in the looper's queue, not assumed from the send.
     */
    private fun nextPollDue(polls: Operations): Long = server.waitFor {
        val now = SystemClock.uptimeMillis()
        mainLooperDueTimes().filter { it in polls.times.last() + 2000..now + 2000 }.minOrNull()?.takeIf { polls.answered == polls.times.size }
    }

    private fun advanceTo(time: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(time - SystemClock.uptimeMillis()))

    /** The modal asks the server every 2 s; once the reward has landed, the user reads the episode. */
    @Test
    fun videoRewardWaitsUntilTheRewardMakesTheEpisodeReadable() {
        val purchase = Purchase(server, shell())
        val polls = watchTheVideo(purchase, ticketEpisodeAfterTheSeriesTicket(purchase))

        val second = nextPollDue(polls)
        advanceTo(second - 1)
        assertEquals(1, polls.times.size)
        advanceTo(second)
        // The poll goes out off the main thread: the looper's clock stays still until it is seen.
        val deadline = System.currentTimeMillis() + 30_000
        while (polls.times.size < 2 && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals(second, polls.times[1])
        // The ad network tells the server of the reward; the modal's polling then finds the episode readable.
        val reward = URL("http://${server.http.address.hostString}:${server.http.address.port}/stub/video_reward/2100104")
            .openConnection() as HttpURLConnection
        reward.requestMethod = "POST"
        assertEquals(200, reward.responseCode)

        assertEquals(EpisodeId("2100104"), purchase.backInViewer().episode())
        assertEquals(2, (user["eventTickets"] as Number).toInt())
    }

    /** The modal's cancel button ends the purchase, the viewer of the episode closes, and the polling ends with them. */
    @Test
    fun cancellingTheWaitEndsThePurchaseAndItsPolling() {
        val activity = shell()
        val purchase = Purchase(server, activity)
        val polls = watchTheVideo(purchase, ticketEpisodeAfterTheSeriesTicket(purchase))
        nextPollDue(polls)

        FragmentRewardedAdWaitingDialogBinding.bind(waiting(purchase)!!.requireView()).cancelButton.performClick()

        // The viewer of the unbought episode closes: the one read before shows again.
        server.waitFor { (server.current(activity) as? ViewerContainerFragment)?.takeIf { purchase.host() == null && it.episode() == EpisodeId("2100103") } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000))
        server.idle()
        assertEquals(1, polls.times.size)
    }
}
