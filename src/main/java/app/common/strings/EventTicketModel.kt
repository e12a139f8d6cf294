/*
 * Holds the event-ticket count parsed from JSON, where zero means empty.
 */
package app.common.strings

import com.google.gson.annotations.SerializedName

data class EventTicketModel(
    @SerializedName("event_ticket_count")
    val eventTicketCount: Int
) {

    val isEmpty: Boolean
        get() = eventTicketCount == 0
}
