/*
 * Turns a raw error payload into the most specific ApiError it can build: an episode variant
 * first, then a volume variant, then a plain ApiError.
 */
package api.error

import app.purchase3.Ticket
import app.data.model.EpisodeDetailEntity
import app.data.model.VolumeDetailEntity
import app.mapper4.EpisodeMapper
import app.mapper4.VolumeMapper

class ApiErrorResponse(
    val errorCode: String?,
    val message: String?,
    val episodeDetail: EpisodeDetailEntity?,
    val volumeDetail: VolumeDetailEntity?,
    val ticket: Ticket?,
) {
    /**
     * Returns null if the code or the message is absent. A mapped episode takes precedence even
     * when volumeDetail is also set. If a mapper returns null, control falls through, so an
     * unmappable episode plus a mappable volume yields a VolumeApiError, and the ticket is
     * dropped.
     */
    fun createApiError(): ApiError? {
        errorCode ?: return null
        message ?: return null

        episodeDetail?.let {
            val episodeDetailModel = EpisodeMapper.toEpisode(it)
            episodeDetailModel?.let {
                return EpisodeApiError(errorCode, message, it, ticket)
            }
        }

        volumeDetail?.let {
            val volumeDetailModel = VolumeMapper.toVolume(it)
            volumeDetailModel?.let {
                return VolumeApiError(errorCode, message, it)
            }
        }
        return ApiError(errorCode, message)
    }
}
