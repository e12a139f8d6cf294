/*
 * Holds one episode's read record and exposes its id and status through the EpisodeReadState
 * contract.
 */
package app.reading

import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.util.Date

data class ReadEpisode(
    override val episodeId: EpisodeId,
    val episodeNumber: Float,
    private val seriesId: SeriesId,
    override val readStatus: ReadStatus,
    private val updatedAt: Date
) : EpisodeReadState
