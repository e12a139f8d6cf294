package entity

import app.data.model.ContentEntity
import app.data.model.ImageSizeEntity
import app.data.model.MagazineDetailEntity
import app.data.model.MagazineEntity
import app.data.model.MagazineLabelEntity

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
