/*
 * Holds a volume's read record. Only its id and read status are exposed, through getters.
 */
package app.reading

import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.id.VolumeId
import java.util.Date

class ReadVolume(
    private val volumeId: VolumeId,
    private val volumeNumber: Float,
    private val seriesId: SeriesId,
    private val readStatus: ReadStatus,
    private val updatedAt: Date
) {
    fun getReadStatus(): ReadStatus = readStatus
    fun getVolumeId(): VolumeId = volumeId
}
