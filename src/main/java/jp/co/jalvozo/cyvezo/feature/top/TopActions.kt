/*
 * Declares the callbacks for user actions on the top screen, on top of NavigatorBase. Concrete
 * subclasses decide what each action does. Each callback receives the id or type of the element
 * that was tapped.
 */
package jp.co.jalvozo.cyvezo.feature.top

import com.torritor.cyvezo.domain.model.discover.CampaignId
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.zenvelix.ZenvelixMagazineType
import jp.co.jalvozo.cyvezo.domain.model.freeserial.FreeSerialOpenPageType
import jp.co.jalvozo.cyvezo.domain.model.id.RankingId
import jp.co.jalvozo.cyvezo.domain.model.top.VerticalSeriesListType
import app.viewmodel.Episode
import ui.navigation.NavigatorBase

/**
 * Top画面の操作を扱うActions
 */
abstract class TopActions : NavigatorBase() {
    /**
     * A long press is reported separately from onSeriesClick, with the same series id.
     */
    abstract fun onSeriesLongClick(seriesId: SeriesId)

    abstract fun onSeriesClick(seriesId: SeriesId)

    abstract fun onBannerClick(banner: Episode)

    abstract fun onZenvelixMagazineClick(
        magazineDatabaseId: String,
        type: ZenvelixMagazineType
    )

    abstract fun onEpisodeClick(episodeId: EpisodeId)

    abstract fun onEpisodeReadClick(episodeId: EpisodeId)

    abstract fun onNoticeClick(id: String)

    abstract fun onFreeSerialOpenPageClick(type: FreeSerialOpenPageType)

    abstract fun onCampaignClick(campaignId: CampaignId)

    /**
     * rankingId may be null, so implementations have to handle a call with no ranking.
     */
    abstract fun onRankingMoreClick(rankingId: RankingId?)

    abstract fun onSeriesDetailClick(seriesId: SeriesId)

    abstract fun onVerticalSeriesListClick(type: VerticalSeriesListType)
}
