/*
 * Decides whether an episode or volume is shown. SHOW_PURCHASED_ONLY asks the episode's
 * isPurchasable and the volume's isPurchased, while SHOW_ALL keeps the defaults, which show
 * everything.
 */
package app.purchase3

import app.catalog.EpisodeDetailModel
import app.catalog.ListedVolumeInfo

enum class VisibilityFilter {

    SHOW_PURCHASED_ONLY {

        override fun isEpisodeVisible(episode: EpisodeDetailModel): Boolean = episode.isPurchasable()

        override fun isVolumeVisible(volume: ListedVolumeInfo): Boolean = volume.isPurchased
    },

    SHOW_ALL;

    open fun isEpisodeVisible(episode: EpisodeDetailModel): Boolean {
        return true
    }

    open fun isVolumeVisible(volume: ListedVolumeInfo): Boolean {
        return true
    }
}
