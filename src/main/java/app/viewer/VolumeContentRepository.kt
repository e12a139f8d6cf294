/*
 * Fetches a volume's contents from the magazine list source, always with invalidateCache = true,
 * then translates the response with DownloadFactory and keeps only its volume info.
 */
package app.viewer

import androidx.compose.runtime.internal.StabilityInferred
import app.download2.DownloadFactory
import app.magazine.source.VolumeSource
import app.repository.MagazineListSource
import app.volumes.TableOfVolumeContents
import com.torritor.cyvezo.domain.model.id.VolumeId
import io.reactivex.Single

/**
 * ボリュームビューアの中身を取得する.
 * @property rensaBexRepository レスポンス取得
 */
@StabilityInferred(parameters = 0)
class VolumeContentRepository(
    private val rensaBexRepository: MagazineListSource
) : VolumeSource {

    /**
     * コンテンツを取得.
     * @return コンテンツ
     */
    override fun fetch(volumeId: VolumeId): Single<TableOfVolumeContents> {
        // The plain code string of the VolumeId is sent, not the wrapper itself.
        return rensaBexRepository.fetch(volumeId.code, invalidateCache = true)
            .map { DownloadFactory.translate(it) }
            .map { it.volumeInfo }
    }
}
