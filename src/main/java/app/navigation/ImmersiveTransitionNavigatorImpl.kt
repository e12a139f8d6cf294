package app.navigation

import com.torritor.cyvezo.domain.model.id.EpisodeId
import jp.co.jalvozo.cyvezo.feature.top.EpisodeNavigator
import jp.co.jalvozo.cyvezo.feature.top.ViewerDirections

/**
 * The immersive transition screen opens its episode in the viewer once the icon animation ends.
 */
class ImmersiveTransitionNavigatorImpl : EpisodeNavigator() {
    override fun openEpisode(episodeId: EpisodeId) = navigateSafe(ViewerDirections.toImmersiveViewer(bookId = episodeId))
}
