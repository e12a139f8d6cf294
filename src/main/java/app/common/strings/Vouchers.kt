/*
 * Groups parsed points and event-ticket data from the JSON keys "points" and "tickets".
 */
package app.common.strings

import app.catalog.PointsModel
import com.google.gson.annotations.SerializedName

data class Vouchers(
    @SerializedName("points")
    val points: PointsModel,
    @SerializedName("tickets")
    val tickets: EventTicketModel,
)
