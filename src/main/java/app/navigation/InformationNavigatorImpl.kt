package app.navigation

import com.torritor.cyvezo.domain.model.top.ArticleLink
import jp.co.jalvozo.cyvezo.feature.settings.information.InformationListFragmentDirections
import jp.co.jalvozo.cyvezo.feature.settings.information.InformationNavigator

/**
 * A tapped information item opens its article under the screen title.
 */
class InformationNavigatorImpl : InformationNavigator() {
    override fun openArticle(articleLink: ArticleLink, screenTitle: String) =
        navigateSafe(InformationListFragmentDirections.createAction(articleLink, title = screenTitle))
}
