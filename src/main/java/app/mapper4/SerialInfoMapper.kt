/*
 * Copies a series' serialization details from the data entity into the catalog model with no
 * conversion: the weekday and interval labels, the description and the three ongoing flags.
 */
package app.mapper4

import app.catalog.SerialInfoModel
import app.data.model.SerialInfoEntity

object SerialInfoMapper {

    fun map(entity: SerialInfoEntity): SerialInfoModel {
        return SerialInfoModel(
            dayOfWeekLabel = entity.dayOfWeekLabel,
            description = entity.description,
            intervalLabel = entity.intervalLabel,
            isNewOngoing = entity.isNewOngoing,
            isOngoing = entity.isOngoing,
            isOngoingInMagazine = entity.isOngoingInMagazine,
        )
    }
}
