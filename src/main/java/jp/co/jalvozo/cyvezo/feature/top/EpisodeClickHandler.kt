/*
 * Passes episode clicks straight to the injected EpisodeNavigator and keeps no state of its own;
 * observeNavigation binds that navigator to the given lifecycle owner and NavController.
 */
package jp.co.jalvozo.cyvezo.feature.top

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import com.torritor.cyvezo.domain.model.id.EpisodeId
import app.viewmodel2.BaseViewModel2

class EpisodeClickHandler(private val navigator: EpisodeNavigator): BaseViewModel2() {
    fun onEpisodeClick(episodeId: EpisodeId) {
        navigator.openEpisode(episodeId)
    }

    fun observeNavigation(lifecycle: LifecycleOwner, navController: NavController) {
        navigator.bind(lifecycle, navController)
    }
}
