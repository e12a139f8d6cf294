/*
 * A list-item view built on ConstraintLayout that inflates its item layout into itself and gives
 * callers a click hook. It also holds the ticket-status type that the Compose status labels switch
 * on.
 */
package jp.co.jalvozo.cyvezo.view.series

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ComicItemBinding
import app.view.applyForegroundAttr
import java.time.ZonedDateTime

class ListSeriesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Passing this as parent attaches the inflated item views directly under this layout.
     */
    private val binding: ComicItemBinding = ComicItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        applyForegroundAttr(context, attrs, defStyleAttr)
        // The thumbnail's drawing is cut to its outline shape.
        binding.thumbnail.clipToOutline = true
    }

    fun setOnClick(block: (() -> Unit)?) {
        // A listener is set even when block is null, so the view stays clickable but a tap does
        // nothing.
        setOnClickListener { block?.invoke() }
    }

    sealed class TicketStatus{
        /**
         * This is the only state that carries data, and chargedAt may be null.
         */
        data class TicketCharging(val chargedAt: ZonedDateTime?): TicketStatus()
        object AvailableStatus : TicketStatus()
        object UsedStatus : TicketStatus()
        object UnavailableStatus : TicketStatus()
    }
}
