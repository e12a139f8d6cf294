/*
 * Data-binding adapters for purchase layouts: one shows or hides an event ticket row with its
 * count, one shows a points row whose label and colour depend on whether purchase is possible, and
 * one formats the time left until a limit as hours and minutes.
 */
package jp.co.jalvozo.cyvezo.feature.purchase

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.R as AppCompatR
import androidx.databinding.BindingAdapter
import color.resolveAttrColor
import core.getThemeColor
import app.common.strings.EventTicketModel
import java.time.Duration
import java.time.ZonedDateTime

@BindingAdapter(value = ["eventTicket"])
fun LinearLayout.bindEventTicket(eventTicket: EventTicketModel?) {
    // An empty ticket hides the row, yet the count text is still set because only null skips the
    // let.
    visibility = if (eventTicket == null || eventTicket.isEmpty) View.GONE else View.VISIBLE
    eventTicket?.let {
        findViewById<TextView>(R.id.event_ticket_count_text)?.run {
            text = context.getString(R.string.event_ticket_count, eventTicket.eventTicketCount)
        }
    }
}

@BindingAdapter(value = ["ticketStatus"])
fun LinearLayout.bindTicketStatus(viewModel: PurchaseAvailability?) {
    // Null and Unavailable hide the row and return early, so only CanPurchase and CannotPurchase
    // reach the lines below.
    visibility = if (viewModel == null || viewModel == PurchaseAvailability.Unavailable) View.GONE else View.VISIBLE
    if (visibility != View.VISIBLE) return

    // Purchasable states use the theme's primary text colour; otherwise the colour comes from the
    // AppCompat attribute L.
    val textColor: Int = if (viewModel?.canPurchase() == true) {
        context.getThemeColor(android.R.attr.textColorPrimary)
    } else {
        resolveAttrColor(AppCompatR.attr.L)
    }

    // CanPurchase shows its points under the points label; CannotPurchase shows the missing amount
    // under the shortage label.
    val (statusTextResId, ticketCount) = when (viewModel) {
        is PurchaseAvailability.CanPurchase -> R.string.ticket_status_points to viewModel.points
        is PurchaseAvailability.CannotPurchase -> R.string.ticket_status_shortage_points to viewModel.shortagePoints
        PurchaseAvailability.Unavailable, null -> null to null
    }
    if (statusTextResId == null || ticketCount == null) return

    findViewById<TextView>(R.id.ticket_status_label)?.run { text = context.getString(statusTextResId) }
    findViewById<TextView>(R.id.ticket_status_value)?.run {
        setTextColor(textColor)
        text = context.getString(R.string.ticket_points_format, ticketCount)
    }
}

@BindingAdapter(value = ["meteredLimitTime"])
fun TextView.bindAvailableUntil(availableUntil: ZonedDateTime?) {
    text = availableUntil?.let {
        val now = ZonedDateTime.now()
        // Whole hours are removed to leave the minutes. Example: a limit 2h35m away gives 2 and
        // 35. A time already passed gives negative parts, e.g. 90 minutes ago gives -1 and -30. A
        // null limit yields empty text.
        val between = Duration.between(now, availableUntil)
        val minuteDuration = between.minus(Duration.ofHours(between.toHours()))
        context.run {
            val hourText = getString(R.string.remaining_hours_format, between.toHours())
            val minuteText = getString(R.string.remaining_minutes_format, minuteDuration.toMinutes())
            getString(R.string.remaining_time_format, hourText, minuteText)
        }
    } ?: ""
}
