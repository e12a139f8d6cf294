/*
 * Converts an information-view record into a Timestamp built from its updatedAt value alone.
 */
package mapper2

import app.model.time.Timestamp
import com.torritor.cyvezo.app.datastore.record.InformationViewRecord

object InformationViewMapper {
    fun map(record: InformationViewRecord): Timestamp = Timestamp(record.updatedAt)
}
