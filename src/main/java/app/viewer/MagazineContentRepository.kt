/*
 * Supplies magazine pages, preferring a saved download over the server. fetch first turns the
 * saved download info into pages with createPlan. If that fails, or yields no pages after the
 * first, it switches to a server fetch, which translates the response through DownloadFactory and
 * keeps its table of contents.
 */
package app.viewer

import androidx.compose.runtime.internal.StabilityInferred
import app.download2.DownloadFactory
import app.magazine.model.DownloadInfo
import app.magazine.source.MagazineSource
import app.repository3.DownloadRepository
import app.repository3.WorkRepository
import com.torritor.cyvezo.domain.model.id.MagazineId
import io.reactivex.Single
import viewer.magazine.MagazinePages

/**
 * マガジンビューアの中身を取得する.
 * @property magazineViewerRepository レスポンス取得
 * @property downloadRepository 保存済みのレスポンス取得
 */
@StabilityInferred(parameters = 0)
class MagazineContentRepository(
    private val magazineViewerRepository: WorkRepository,
    private val downloadRepository: DownloadRepository
) : MagazineSource {

    /**
     * 保存済みのコンテンツを取得.
     * @param magazineId 取得するマガジンのID
     * @return コンテンツ
     */
    private fun getDownloadedMagazine(magazineId: MagazineId): Single<MagazinePages> {
        return downloadRepository.findSavedDownloadInfo(magazineId)
            .map(
                DownloadInfo::createPlan
            ).doOnSuccess { viewerContent ->
                // 中身がないレスポンスは不正
                if (viewerContent.getPagesWithoutFirst().isEmpty()) {
                    // A throw inside doOnSuccess turns the success into an error, and that error
                    // triggers the server fallback in fetch.
                    throw RuntimeException("Content is broken")
                }
            }
    }

    /**
     * サーバーから取得.
     * @param magazineId 取得するマガジンのID
     * @return コンテンツ
     */
    private fun fetchMagazineFromServer(magazineId: MagazineId): Single<MagazinePages> =
        magazineViewerRepository.fetch(magazineId.code, invalidateCache = true)
            .map { DownloadFactory.translate(it) }
            .map { it.tableOfContentsInfo }

    /**
     * コンテンツを取得.
     * @param magazineId 取得するマガジンのID
     * @return コンテンツ
     */
    override fun fetch(magazineId: MagazineId): Single<MagazinePages> {
        // Any error on the saved path, including a missing download, is dropped here, so only
        // server errors reach the subscriber.
        return getDownloadedMagazine(magazineId)
            .onErrorResumeNext(fetchMagazineFromServer(magazineId))
    }
}
