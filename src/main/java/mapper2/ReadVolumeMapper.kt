/*
 * Converts stored read-volume records into VolumeReadStatus models, one field to one field;
 * mapList keeps the list's order and size, so an empty list maps to an empty list.
 */
package mapper2

import app.model.VolumeReadStatus
import com.torritor.cyvezo.app.datastore.record.ReadVolumeRecord

object ReadVolumeMapper {
    /**
     * readStatus and the other fields copy across unchanged.
     */
    fun map(record: ReadVolumeRecord): VolumeReadStatus = VolumeReadStatus(
        volumeId = record.volumeId,
        volumeNumber = record.volumeNumber,
        seriesId = record.seriesId,
        readStatus = record.readStatus,
        updatedAt = record.updatedAt
    )

    fun mapList(records: List<ReadVolumeRecord>): List<VolumeReadStatus> = records.map(::map)
}
