/*
 * Builds the viewer's volume model from its response entity by passing each nested part to its own
 * mapper. These parts are the author, each content entry, the current volume, each image size and
 * the full series detail through SeriesMapper.
 */
package app.mapper4

import app.catalog.ResponseRensaBexModel
import app.data.model.ResponseRensaBexEntity

object ViewerVolumeMapper {

    fun map(entity: ResponseRensaBexEntity): ResponseRensaBexModel {
        return ResponseRensaBexModel(
            authorModel = AuthorMapper.toAuthorModel(entity.author),
            contents = entity.contents.map { ContentMapper.toContent(it) },
            currentVolume = VolumeMapper.toVolume(entity.currentVolume),
            imageSizes = entity.imageSizes.map { ImageSizeMapper.toImageSize(it) },
            imageUris = entity.imageUris,
            nextVolume = entity.nextVolume?.let { ChapterMapper.toChapter(it) },
            previousVolume = entity.previousVolume?.let { ChapterMapper.toChapter(it) },
            series = SeriesMapper.map(entity.series)
        )
    }

    /**
     * The name the repositories map their responses with.
     */
    fun translate(entity: ResponseRensaBexEntity): ResponseRensaBexModel = map(entity)
}
