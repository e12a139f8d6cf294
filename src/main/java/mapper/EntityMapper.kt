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
    fun toModel(entity: DownloadInfoEntity): DownloadInfo {
        // URL() throws MalformedURLException when downloadUrl is not a valid URL, so one bad
        // entity fails the whole mapping.
        return DownloadInfo(
            downloadUrl = URL(entity.downloadUrl),
            seeds = RandomGenerator.Seeds.fromKitsuneId(entity.kitsuneId),
            id = MagazineId(entity.currentMagazine.id),
            title = entity.currentMagazine.title,
            imageUriTemplate = entity.currentMagazine.thumbnailUriTemplate?.let { ImageUriTemplate(it) },
            publishedAt = entity.currentMagazine.publishedAt.toDate(),
            closesAt = entity.currentMagazine.closesAt.toDate(),
            contents = entity.contents.map { ContentMapper.toContent(it) },
            currentIssue = MagazineMapper.toMagazine(entity.currentMagazine),
            imageSizes = entity.imageSizes.map { ImageSizeMapper.toImageSize(it) },
            labels = MagazineLabelMapper.toMagazineLabel(entity.magazineLabel),
            nextIssue = entity.nextMagazine?.let { MagazineIssueMapper.toMagazineIssue(it) },
            previousIssue = entity.previousMagazine?.let { MagazineIssueMapper.toMagazineIssue(it) })
    }
}
