/*
 * Abstract navigator for opening an article from the information list with a given screen title.
 */
package jp.co.jalvozo.cyvezo.feature.settings.information

import com.torritor.cyvezo.domain.model.top.ArticleLink
import ui.navigation.NavigatorBase

abstract class InformationNavigator : NavigatorBase() {
    abstract fun openArticle(
            articleLink: ArticleLink,
            screenTitle: String
    )
}
