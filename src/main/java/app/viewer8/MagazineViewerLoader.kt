package app.viewer8

import app.catalog.MagazineViewerModel
import app.datasource.MagazineDataSource
import app.download2.DownloadFactory
import app.image.ContentRequest
import app.magazine.api.MagazineApi
import app.magazine.model.DownloadInfo
import app.network.NetworkRepository
import app.repository3.DownloadRepository
import app.repository3.WorkRepository
import app.viewer2.MagazineViewerPage
import com.torritor.cyvezo.domain.model.exception.viewer.UnavailableContentException
import com.torritor.cyvezo.domain.model.id.MagazineId
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * Resolves magazine viewer pages from streamed viewer data when online and
 * from downloaded images when offline.
 */
class MagazineViewerLoader (
    private val magazineViewerRepository: WorkRepository,
    private val downloadRepository: DownloadRepository,
    private val checkViewerAvailability: MagazineApi,
    private val networkRepository: NetworkRepository,
) : MagazineDataSource {

    /**
     * The loader below is built when this method is called, so online state is read then, not when
     * the check finishes. If the availability check fails, neither loader is subscribed.
     */
    override fun fetchMagazine(magazineId: MagazineId): Single<MagazineViewerPage> =
        checkViewerAvailability.fetchMagazine(magazineId)
            .andThen(if (networkRepository.isOnline())
                loadStreamedViewer(magazineId) else loadDownloadedViewer(magazineId))

    /**
     * Offline viewing requires a previously saved [DownloadInfo].
     * Missing image sources or any error while reading them becomes an offline
     * [UnavailableContentException].
     */
    private fun loadDownloadedViewer(
        magazineId: MagazineId
    ): Single<MagazineViewerPage> {
        // Only failures while reading image sources are turned into offline errors. A failure to
        // find saved download info passes through unchanged.
        return downloadRepository.findSavedDownloadInfo(magazineId)
            .flatMap { buildDownloadedViewer(magazineId, it) }
    }

    private fun buildDownloadedViewer(
        id: MagazineId,
        info: DownloadInfo
    ) = downloadRepository.findImageSources(id)
        .map { toDownloadedViewer(info, it) }
        .onErrorResumeNext { mapToOfflineError(it) }

    private fun toDownloadedViewer(
        info: DownloadInfo,
        imageSources: List<ContentRequest>
    ): MagazineViewerPage =
        if (imageSources.isEmpty()) {
            // Thrown inside map so it travels down the stream as an error. An empty list counts as
            // content that cannot be viewed offline.
            throw UnavailableContentException(UnavailableContentException.CauseType.OFFLINE)
        } else {
            DownloadFactory.buildDownloadResult(info, imageSources)
        }

    /**
     * Always returns an offline error source, whatever the incoming error is.
     */
    private fun mapToOfflineError(it: Throwable): SingleSource<MagazineViewerPage> =
        Single.error(UnavailableContentException(
            UnavailableContentException.CauseType.OFFLINE
        ))

    /**
     * Online path uses any downloaded image sources and falls back to the
     * streamed viewer alone if looking them up fails.
     */
    private fun loadStreamedViewer(
        magazineId: MagazineId
    ): Single<MagazineViewerPage> {
        // Errors from this fetch are not caught. Only the image source lookup below falls back.
        return magazineViewerRepository.fetch(magazineId.code)
            .flatMap { buildStreamedViewer(magazineId, it) }
    }

    private fun buildStreamedViewer(
        id: MagazineId,
        viewer: MagazineViewerModel
    ) = downloadRepository.findImageSources(id)
        .map { toStreamedViewer(viewer, it) }
        .onErrorReturn { fallbackToStreamed(viewer, it) }

    private fun toStreamedViewer(
        viewer: MagazineViewerModel,
        imageSources: List<ContentRequest>
    ): MagazineViewerPage = DownloadFactory.buildResultWithSources(viewer, imageSources)

    private fun fallbackToStreamed(
        viewer: MagazineViewerModel,
        it: Throwable
    ): MagazineViewerPage = DownloadFactory.buildResult(viewer)
}
