package app.entity

/**
 * A category of magazine labels on the premium top, with the labels each premium course reads.
 */
data class MagazineLabelGroupEntity(
    val category: MagazineLabelCategoryEntity,
    val labelsInPremium: List<MagazineLabelDetailEntity>,
    val labelsInPremiumMore: List<MagazineLabelDetailEntity>,
)

data class MagazineLabelCategoryEntity(
    val title: String,
)
