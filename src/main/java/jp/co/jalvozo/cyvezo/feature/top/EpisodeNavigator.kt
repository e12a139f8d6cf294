/*
 * Abstract navigator that adds an episode-opening operation to NavigatorBase for subclasses to
 * implement.
 */
package jp.co.jalvozo.cyvezo.feature.top

import com.torritor.cyvezo.domain.model.id.EpisodeId
import ui.navigation.NavigatorBase

abstract class EpisodeNavigator : NavigatorBase() {
    abstract fun openEpisode(episodeId: EpisodeId)
}
