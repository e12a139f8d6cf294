/*
 * Fetches an episode's viewer data by id from the API and converts the result to a domain page
 * with ViewerPageMapper.translate.
 */
package app.repository

import app.mapper4.ViewerPageMapper
import app.network.api.EpisodeViewerApi
import app.repository3.DetailRepository

/**
 * 話のビューアー情報を取得し、ドメインモデルに変換するリポジトリ
 */
class EpisodeViewerRepositoryImpl(
    private val episodeViewerApi: EpisodeViewerApi
) : DetailRepository {
    override fun findById(id: String) =
        episodeViewerApi.fetchEpisodeViewer(id).map(ViewerPageMapper::translate)!!
}
