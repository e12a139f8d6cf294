/*
 * Data an episode row binds: series title, optional image, purchase button state, display time,
 * and selected and read flags, plus reload.
 */
package app.comic

import app.state.DisplayTime
import jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate

interface EpisodeListItem {

    val seriesTitle: String
    val imageTemplate: ImageUriTemplate?
    val purchaseState: PurchaseButtonState

    val episodeStats: DisplayTime
    val isSelected: Boolean
    val isRead: Boolean

    fun reload()
}
