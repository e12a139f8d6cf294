/*
 * Turns loaded responses into the page objects the viewers display. Episode pages carry a flag
 * computed from the GraphQL query data. Magazine pages pair the model with a list of ImageSource
 * values, built from downloaded content requests or else from the model's own image sources.
 * Volume pages just wrap the response. The object holds no state, so its calls can come in any
 * order.
 */
package app.download2

import app.catalog.EpisodeViewerModel
import app.catalog.MagazineViewerModel
import app.catalog.ResponseRensaBexModel
import app.cyvezo.schema.SerialStatus
import app.graphql2.LoadEpisodeViewerQuery
import app.image.ContentRequest
import app.image.ImageSource
import app.magazine.model.DownloadInfo
import app.viewer2.EpisodeViewerPage
import app.viewer2.MagazineViewerPage
import app.viewer2.RensaBexPage

object DownloadFactory {
    /** 最新の有料話・無料話、または読切の場合にフラグを立てる **/
    fun createErrorResult(response: EpisodeViewerModel, data: LoadEpisodeViewerQuery.QueryData?): EpisodeViewerPage {
        // With no query data the flag is false; otherwise any one of the three checks being true
        // is enough to set it.
        val shouldShowBackMatterRecommend = if (data != null) {
            val isPaidEpisode = response.episodeId.code == data.episode?.series?.latestPaidEpisode?.databaseId
            val isFreeEpisode = response.episodeId.code == data.episode?.series?.latestFreeEpisode?.databaseId
            val isOneShot = (data.episode?.series?.serialInfo?.status == SerialStatus.OneShot)
            isPaidEpisode || isFreeEpisode || isOneShot
        } else {
            false
        }
        return EpisodeViewerPage(response, shouldShowBackMatterRecommend)
    }

    fun buildDownloadResult(downloadInfo: DownloadInfo, downloadedImageSources: List<ContentRequest>): MagazineViewerPage {
        // The model is rebuilt from the download record with imageUris left empty; the other six
        // fields are copied unchanged.
        val response = MagazineViewerModel(
            contents = downloadInfo.contents,
            currentMagazine = downloadInfo.currentMagazine,
            imageSizes = downloadInfo.imageSizes,
            imageUris = emptyList(),
            magazineLabel = downloadInfo.magazineLabel,
            nextMagazine = downloadInfo.nextMagazine,
            previousMagazine = downloadInfo.previousMagazine
        )
        // Downloaded requests win when there are any: a list of three yields three ImageSource
        // values, while an empty list falls back to the model's imageSources.
        val sources = downloadedImageSources.ifEmpty { response.imageSources }
            .map { ImageSource.from(it) }
        return MagazineViewerPage(response, sources)
    }

    fun buildResult(response: MagazineViewerModel): MagazineViewerPage {
        // Passing an empty list means the sources always come from the model itself.
        return buildResultWithSources(response, emptyList())
    }

    fun buildResultWithSources(response: MagazineViewerModel, downloadedImageSources: List<ContentRequest>): MagazineViewerPage {
        val sources = downloadedImageSources.ifEmpty { response.imageSources }
            .map { ImageSource.from(it) }
        return MagazineViewerPage(response, sources)
    }

    fun wrapResponse(response: ResponseRensaBexModel): RensaBexPage {
        return RensaBexPage(response)
    }

    /**
     * The volume viewer's page book, as the loader maps a volume response to it.
     */
    fun translate(response: ResponseRensaBexModel): RensaBexPage = wrapResponse(response)

    /**
     * The magazine viewer's page book, as the loader maps a magazine response to it.
     */
    fun translate(response: MagazineViewerModel): MagazineViewerPage = buildResult(response)
}
