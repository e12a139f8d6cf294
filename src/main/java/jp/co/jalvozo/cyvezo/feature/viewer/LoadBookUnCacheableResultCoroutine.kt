/*
 * Asks the view model's Apollo service for an episode's uncacheable viewer data and returns it, or
 * null.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import com.torritor.cyvezo.domain.model.id.EpisodeId
import app.graphql2.EpisodeViewerUnCacheableQuery

internal suspend fun ViewerContainerViewModel.loadBookUnCacheableResultCoroutine(id: EpisodeId, ) : EpisodeViewerUnCacheableQuery.Data? {
    return apolloService.queryEpisodeUnCacheableViewer(episodeId = id)
}
