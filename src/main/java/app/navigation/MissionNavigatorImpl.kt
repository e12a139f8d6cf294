/*
 * Sends mission start-page actions to navigation. openEpisode goes to the viewer for the given
 * episode and refresh goes to home, each through a StartPageFragmentDirections action and
 * navigateSafe.
 */
package app.navigation

import androidx.compose.runtime.internal.StabilityInferred
import com.torritor.cyvezo.domain.model.id.EpisodeId
import jp.co.jalvozo.cyvezo.feature.mission.MissionEpisodeActions
import jp.co.jalvozo.cyvezo.feature.mission.StartPageFragmentDirections

@StabilityInferred(parameters = 0)
internal class MissionNavigatorImpl : MissionEpisodeActions() {
    override fun openEpisode(episodeId: EpisodeId) {
        navigateSafe(StartPageFragmentDirections.actionStartPageToViewer(episodeId))
    }

    override fun refresh() {
        val homeDir = StartPageFragmentDirections.actionToHome()
        navigateSafe(homeDir)
    }
}
