/*
 * Declares a navigator base whose subclasses must supply refreshing and opening an episode by its
 * id.
 */
package jp.co.jalvozo.cyvezo.feature.mission

import com.torritor.cyvezo.domain.model.id.EpisodeId
import ui.navigation.NavigatorBase

abstract class MissionEpisodeActions : NavigatorBase() {
    abstract fun refresh()
    abstract fun openEpisode(episodeId: EpisodeId)
}
