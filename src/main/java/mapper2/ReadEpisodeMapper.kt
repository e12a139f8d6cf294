/*
 * Converts stored read-episode records into EpisodeReadStatus models, one field to one field;
 * mapList keeps the list's order and size, so an empty list maps to an empty list.
 */
package mapper2

import app.model.EpisodeReadStatus
import com.torritor.cyvezo.app.datastore.record.ReadEpisodeRecord

object ReadEpisodeMapper {
    /**
     * readStatus and the other fields copy across unchanged.
     */
    fun map(record: ReadEpisodeRecord): EpisodeReadStatus = EpisodeReadStatus(
        episodeId = record.episodeId,
        episodeNumber = record.episodeNumber,
        seriesId = record.seriesId,
        readStatus = record.readStatus,
        updatedAt = record.updatedAt
    )

    fun mapList(records: List<ReadEpisodeRecord>): List<EpisodeReadStatus> = records.map(::map)
}
