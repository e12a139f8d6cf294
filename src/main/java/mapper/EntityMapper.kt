/*
 * Converts a stored DownloadInfoEntity into the DownloadInfo domain model. It builds the URL,
 * seeds, ids and dates itself and hands contents, magazines, image sizes and the label to the
 * per-type mappers.
 */
package mapper

import download.DownloadInfoEntity
import app.magazine.model.DownloadInfo
import app.mapper4.ContentMapper
import app.mapper4.ImageSizeMapper
import app.mapper4.MagazineIssueMapper
import app.mapper4.MagazineLabelMapper
import app.mapper4.MagazineMapper
import com.torritor.cyvezo.domain.model.id.MagazineId
import java.net.URL
import jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate
import jp.co.jalvozo.cyvezo.domain.model.protection.RandomGenerator

object EntityMapper {
    /**
     * Title, publishing dates and magazine id are read from currentMagazine, which is also mapped
     * as a whole. Lists keep their order, and an empty list maps to an empty list.
     */
    fun toModel(entity: DownloadInfoEntity): DownloadInfo {
        // The URL constructor throws MalformedURLException for an invalid downloadUrl, which
        // aborts the whole mapping. A missing thumbnail template or neighbouring issue stays null.
        return DownloadInfo(
            url = URL(entity.downloadUrl),
            seeds = RandomGenerator.Seeds.fromKitsuneId(entity.kitsuneId),
            magazineId = MagazineId(entity.currentMagazine.id),
            title = entity.currentMagazine.title,
            thumbnailUriTemplate = entity.currentMagazine.thumbnailUriTemplate?.let { ImageUriTemplate(it) },
            publishedAt = entity.currentMagazine.publishedAt.toDate(),
            closesAt = entity.currentMagazine.closesAt.toDate(),
            contents = entity.contents.map { ContentMapper.toContent(it) },
            currentMagazine = MagazineMapper.toMagazine(entity.currentMagazine),
            imageSizes = entity.imageSizes.map { ImageSizeMapper.toImageSize(it) },
            magazineLabel = MagazineLabelMapper.toMagazineLabel(entity.magazineLabel),
            nextMagazine = entity.nextMagazine?.let { MagazineIssueMapper.toMagazineIssue(it) },
            previousMagazine = entity.previousMagazine?.let { MagazineIssueMapper.toMagazineIssue(it) })
    }

    /**
     * The name the repositories map their responses with.
     */
    fun translate(entity: DownloadInfoEntity): DownloadInfo = toModel(entity)
}
