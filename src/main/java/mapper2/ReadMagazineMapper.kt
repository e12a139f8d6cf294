/*
 * Converts stored read-magazine records into MagazineReadStatus models, one field to one field;
 * mapList keeps the list's order and size, so an empty list maps to an empty list.
 */
package mapper2

import app.model.MagazineReadStatus
import com.torritor.cyvezo.app.datastore.record.ReadMagazineRecord

object ReadMagazineMapper {
    /**
     * readStatus and the other fields copy across unchanged.
     */
    fun map(record: ReadMagazineRecord): MagazineReadStatus = MagazineReadStatus(
        magazineId = record.magazineId,
        labelId = record.labelId,
        readStatus = record.readStatus,
        updatedAt = record.updatedAt
    )

    fun mapList(records: List<ReadMagazineRecord>): List<MagazineReadStatus> = records.map(::map)
}
