/*
 * Navigation contract for the campaign screen; it opens a series' volume list.
 */
package app.presentation.campaign

import com.torritor.cyvezo.domain.model.RequestOrder
import com.torritor.cyvezo.domain.model.id.AuthorId
import com.torritor.cyvezo.domain.model.id.SeriesId
import ui.navigation.NavigatorBase

abstract class CampaignNavigator : NavigatorBase() {
    /**
     * Callers that leave out order get ascending.
     */
    abstract fun navigateToVolumeList(
        seriesId: SeriesId,
        authorId: AuthorId,
        order: RequestOrder = RequestOrder.ASCENDING,
    )
}
