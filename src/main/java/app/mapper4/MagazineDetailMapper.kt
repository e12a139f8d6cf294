/*
 * Assembles the magazine viewer model by delegating each part to a per-type mapper. Contents and
 * image sizes are mapped element by element, and image URIs are copied. The current magazine goes
 * through MagazineMapper. The optional next and previous issues go through MagazineIssueMapper and
 * stay null when absent.
 */
package app.mapper4

import app.catalog.MagazineViewerModel
import entity.ResponseMagazineViewerEntity as MagazineViewerEntity

object MagazineDetailMapper {
    fun toMagazineDetail(entity: MagazineViewerEntity): MagazineViewerModel = MagazineViewerModel(
        contents = entity.contents.map(ContentMapper::toContent),
        currentMagazine = MagazineMapper.toMagazine(entity.currentMagazine),
        imageSizes = entity.imageSizes.map(ImageSizeMapper::toImageSize),
        imageUris = entity.imageUris,
        magazineLabel = MagazineLabelMapper.toMagazineLabel(entity.magazineLabel),
        nextMagazine = entity.nextMagazine?.let(MagazineIssueMapper::toMagazineIssue),
        previousMagazine = entity.previousMagazine?.let(MagazineIssueMapper::toMagazineIssue)
    )

    /**
     * The name the repositories map their responses with.
     */
    fun translate(entity: MagazineViewerEntity): MagazineViewerModel = toMagazineDetail(entity)
}
