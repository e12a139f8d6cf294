/*
 * Turns the render hook of a settings item into one navigation to the article screen, with a fixed
 * blog entry link wrapped in ArticleLink.
 */
package app.navigation

import com.torritor.cyvezo.domain.model.top.ArticleLink
import jp.co.jalvozo.cyvezo.feature.settings.SeriesPurchaseHistoryDirections
import jp.co.jalvozo.cyvezo.feature.settings.SettingsItemBase

class BlogEntryNavigationHandler : SettingsItemBase() {

    override fun render() {
        safeNavigate(
            SeriesPurchaseHistoryDirections.actionToArticle(
                ArticleLink(
                    "https://manga-app.example/blog/entry/sakiyomikensyo"
                )
            )
        )
    }
}
