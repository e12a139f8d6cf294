package app.entity

import app.data.model.MagazineDetailEntity
import app.data.model.MagazineLabelEntity

/**
 * A magazine label with its latest magazine.
 */
data class MagazineLabelDetailEntity(
    val magazineLabel: MagazineLabelEntity,
    val latestMagazine: MagazineDetailEntity,
)
