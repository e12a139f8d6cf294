package app.navigation

import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.feature.ranking.RankingNavDirections
import jp.co.jalvozo.cyvezo.feature.ranking.RankingNavigator

class RankingNavigationHandler : RankingNavigator() {

    /**
     * Selecting a series routes to RankingNavDirections.toRankingDirections, which carries only the id.
     */
    override fun openSeries(seriesId: SeriesId) {
        safeNavigate(RankingNavDirections.toRankingDirections(seriesId))
    }
}
