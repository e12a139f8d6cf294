/*
 * Turns stored episode read-status rows into ReadEpisode values, wrapping raw ids in typed id
 * classes and decoding the status through ReadStatus.fromRawValue; the list versions map each row
 * in order, and the translate overloads just delegate to them.
 */
package app.model.mapper

import app.model.EpisodeReadStatus
import app.reading.ReadEpisode
import app.reading.ReadStatus
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId

object EpisodeMapper {

    fun toEpisode(entity: EpisodeReadStatus): ReadEpisode =
        ReadEpisode(
            episodeId = EpisodeId(entity.episodeId),
            episodeNumber = entity.episodeNumber,
            seriesId = SeriesId(entity.seriesId),
            readStatus = ReadStatus.fromRawValue(entity.readStatus),
            updatedAt = entity.updatedAt
        )

    fun toEpisodes(entities: List<EpisodeReadStatus>): List<ReadEpisode> =
        entities.map(::toEpisode)

    /** The name the read-status repository maps its rows with. */
    fun translate(entity: EpisodeReadStatus): ReadEpisode = toEpisode(entity)

    /**
     * Java callers see this list overload as translateAll.
     */
    @JvmName("translateAll")
    fun translate(entities: List<EpisodeReadStatus>): List<ReadEpisode> = toEpisodes(entities)
}
