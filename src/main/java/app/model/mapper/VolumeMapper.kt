/*
 * Turns stored volume read-status rows into ReadVolume values, wrapping ids in typed classes and
 * decoding the status with ReadStatus.fromRawValue.
 */
package app.model.mapper

import app.model.VolumeReadStatus
import app.reading.ReadStatus
import app.reading.ReadVolume
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.id.VolumeId

object VolumeMapper {
    fun toVolume(entity: VolumeReadStatus) =
        ReadVolume(
            volumeId = VolumeId(entity.volumeId),
            volumeNumber = entity.volumeNumber,
            seriesId = SeriesId(entity.seriesId),
            readStatus = ReadStatus.fromRawValue(entity.readStatus),
            updatedAt = entity.updatedAt
        )

    /**
     * Maps each record in order, and an empty list gives an empty list.
     */
    fun toVolumes(records: List<VolumeReadStatus>): List<ReadVolume> =
        records.map(::toVolume)
}
