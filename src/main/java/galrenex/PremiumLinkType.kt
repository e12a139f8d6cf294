/*
 * Pairs a title string resource with the article link it opens; the single constant points at the
 * Android help page.
 */
package galrenex

import com.torritor.cyvezo.domain.model.top.ArticleLink
import app.view.StringIds

enum class PremiumLinkType(val titleRes: Int, val articleLink: ArticleLink) {

    PremiumLinkToHelpTitle(
        titleRes = StringIds.helpTitle,
        articleLink = ArticleLink(
            "https://manga.example/info/help_android#無料ポイントの付与日について",
        ),
    ),
}
