/*
 * Declares the navigation targets the view model calls on clicks: an article, a magazine by
 * database id, a banner episode, a series and a series list, on top of NavigatorBase's binding.
 */
package jp.co.jalvozo.cyvezo.feature.freelatestepisode

import app.viewmodel.Episode
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.top.ArticleLink
import jp.co.jalvozo.cyvezo.domain.model.top.VerticalSeriesListType
import ui.navigation.NavigatorBase

abstract class FreeLatestEpisodeNavigator: NavigatorBase() {
    abstract fun openArticle(articleLink: ArticleLink)
    abstract fun openMagazine(magazineDatabaseId: String)
    abstract fun openBanner(banner: Episode)
    abstract fun openSeries(seriesId: SeriesId)
    abstract fun openSeriesList(type: VerticalSeriesListType)
}
