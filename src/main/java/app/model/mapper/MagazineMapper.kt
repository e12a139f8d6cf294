/*
 * Turns stored magazine read-status rows into ReadMagazine values, wrapping the raw magazine and
 * label ids in typed id classes and decoding the status with ReadStatus.fromRawValue; the list and
 * translate forms delegate to the single-row conversion.
 */
package app.model.mapper

import app.model.MagazineReadStatus
import app.reading.ReadMagazine
import app.reading.ReadStatus
import com.torritor.cyvezo.domain.model.id.MagazineId
import com.torritor.cyvezo.domain.model.id.MagazineLabelId

object MagazineMapper {

    fun toMagazine(entity: MagazineReadStatus): ReadMagazine =
        ReadMagazine(
            magazineId = MagazineId(entity.magazineId),
            labelId = MagazineLabelId(entity.labelId),
            readStatus = ReadStatus.fromRawValue(entity.readStatus),
            updatedAt = entity.updatedAt
        )

    fun toMagazines(entities: List<MagazineReadStatus>): List<ReadMagazine> =
        entities.map(::toMagazine)

    /** The name the read-status repository maps its rows with. */
    fun translate(entity: MagazineReadStatus): ReadMagazine = toMagazine(entity)

    /**
     * Named translateAll on the JVM for Java callers.
     */
    @JvmName("translateAll")
    fun translate(entities: List<MagazineReadStatus>): List<ReadMagazine> = toMagazines(entities)
}
