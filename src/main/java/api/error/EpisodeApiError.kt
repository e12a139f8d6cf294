/*
 * An ApiError variant that carries a mapped episode model and an optional ticket.
 */
package api.error

import app.purchase3.Ticket
import app.catalog.EpisodeDetailModel

class EpisodeApiError(
    errorCode: String,
    message: String,
    val episodeDetail: EpisodeDetailModel,
    val ticket: Ticket?,
) : ApiError(errorCode, message)
