/*
 * Holds a magazine's read record. Getters expose the id, status and update time, while the label
 * id stays private with no getter.
 */
package app.reading

import com.torritor.cyvezo.domain.model.id.MagazineId
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import java.util.Date

data class ReadMagazine(
    private val magazineId: MagazineId,
    private val labelId: MagazineLabelId,
    private val readStatus: ReadStatus,
    private val updatedAt: Date
) {
    fun getMagazineId(): MagazineId = magazineId
    fun getReadStatus(): ReadStatus = readStatus
    fun getUpdatedAt(): Date = updatedAt
}
