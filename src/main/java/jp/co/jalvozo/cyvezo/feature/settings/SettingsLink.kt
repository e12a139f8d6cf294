/*
 * Lists the links on the settings screen. Each entry pairs a title string resource with the
 * ArticleLink it opens. The order of declaration sets each entry's ordinal and the order of the
 * enum's entries.
 */
package jp.co.jalvozo.cyvezo.feature.settings

import androidx.annotation.StringRes
import app.view.StringIds
import com.torritor.cyvezo.domain.model.top.ArticleLink

enum class SettingsLink(
    @StringRes val titleRes: Int,
    val articleLink: ArticleLink,
) {
    FAQ(
        titleRes = StringIds.faq,
        articleLink = ArticleLink("https://reader-app.example/info/help_android"),
    ),
    SctLawNotation(
        titleRes = StringIds.sctLawNotation,
        articleLink = ArticleLink("https://reader-app.example/info/sct"),
    ),
    PrivacyPolicy(
        titleRes = StringIds.privacyPolicy,
        articleLink = ArticleLink("https://id.publisher.example/privacypolicy/index.html"),
    ),
    TermsOfUse(
        titleRes = StringIds.termsOfUse,
        articleLink = ArticleLink("https://reader-app.example/info/terms_of_service"),
    ),
    ExternalTransmissionRules(
        titleRes = StringIds.externalTransmissionRules,
        articleLink = ArticleLink("https://tbl.publisher.example/"),
    ),
}
