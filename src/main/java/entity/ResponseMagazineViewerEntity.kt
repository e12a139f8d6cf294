package entity

/**
 * 雑誌ビューアー用のレスポンス
 */
data class ResponseMagazineViewerEntity(
    val contents: List<ContentEntity>,
    val currentMagazine: MagazineDetailEntity,
    val imageSizes: List<ImageSizeEntity>,
    val imageUris: List<String>,
    val magazineLabel: MagazineLabelEntity,
    val nextMagazine: MagazineEntity?,
    val previousMagazine: MagazineEntity?
)
