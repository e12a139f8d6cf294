/*
 * Checks bindRemainingTime on a TextView fed the RemainingTimeState that fromTicket builds from a
 * Ticket whose chargedAt lies a given number of seconds after now. Each test binds twice into the
 * same view, so the second assertion also shows that a new binding replaces the earlier text.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail

import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.purchase3.Ticket
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import jp.co.jalvozo.cyvezo.domain.model.time.DateTimeString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The series-detail free-ticket countdown: a ticket still charging shows hours and minutes
 * (or minutes only), a charged one shows the ready text, no ticket clears the text.
 */
@RunWith(RobolectricTestRunner::class)
class RemainingTimeBindingAdapterTest {
    private val view = TextView(RuntimeEnvironment.getApplication())

    /**
     * chargedAt is now plus seconds, formatted ISO_OFFSET_DATE_TIME; chargeSeconds is fixed at 4 ×
     * 3600 = 14400 and isCharged defaults to false.
     */
    private fun ticketChargedIn(seconds: Long, isCharged: Boolean = false) = Ticket(
        chargedAt = DateTimeString(
            OffsetDateTime.now().plusSeconds(seconds).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        ),
        chargeSeconds = 4 * 3600,
        isCharged = isCharged,
        readableSeconds = 0,
    )

    @Test
    fun countsDownInHoursAndMinutesThenMinutesOnly() {
        // 125 × 60 + 30 = 7530 s is 2 h 5 min with 30 s to spare, so the time spent before binding
        // does not drop the shown minutes below 5.
        view.bindRemainingTime(RemainingTimeState.fromTicket(ticketChargedIn(125 * 60L + 30)))
        assertEquals("あと2時間5分", view.text.toString())

        view.bindRemainingTime(RemainingTimeState.fromTicket(ticketChargedIn(45 * 60L + 30)))
        assertEquals("あと45分", view.text.toString())
    }

    @Test
    fun aChargedTicketIsReadyAndNoTicketClearsTheText() {
        view.bindRemainingTime(RemainingTimeState.fromTicket(ticketChargedIn(3600, isCharged = true)))
        assertEquals("チャージ完了", view.text.toString())

        view.bindRemainingTime(RemainingTimeState.fromTicket(null))
        assertEquals("", view.text.toString())
    }
}
