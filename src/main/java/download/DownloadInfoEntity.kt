/*
 * Groups a download URL, an id string, content and image-size lists, the current magazine's detail
 * and label, and the neighbouring magazines into one immutable value.
 */
package download

import app.data.model.ContentEntity
import app.data.model.ImageSizeEntity
import app.data.model.MagazineDetailEntity
import app.data.model.MagazineEntity
import app.data.model.MagazineLabelEntity

/**
 * Only nextMagazine and previousMagazine may be null; equals, hashCode and copy cover all eight
 * fields.
 */
data class DownloadInfoEntity(
    val downloadUrl: String,
    val kitsuneId: String,
    val contents: List<ContentEntity>,
    val currentMagazine: MagazineDetailEntity,
    val imageSizes: List<ImageSizeEntity>,
    val magazineLabel: MagazineLabelEntity,
    val nextMagazine: MagazineEntity?,
    val previousMagazine: MagazineEntity?
)
