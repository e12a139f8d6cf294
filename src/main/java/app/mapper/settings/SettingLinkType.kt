/*
 * Pairs each settings entry with a string-resource title and a link path. getTitle resolves the
 * title through a Context. toArticleLink prefixes relative paths with AppLinks.holder.privacyUri.
 */
package app.mapper.settings

import android.content.Context
import app.navigation3.AppLinks
import app.view.StringIds
import com.torritor.cyvezo.domain.model.top.ArticleLink

enum class SettingLinkType(
    private val titleRes: Int,
    protected val path: String,
) {
    CHANGE_EMAIL_ADDRESS(StringIds.change_email_address, "my/setting/email"),
    CHANGE_PASSWORD(StringIds.change_password, "password_reset"),
    /**
     * Its path is already an absolute URL, so it overrides toArticleLink to use the path without
     * the base prefix.
     */
    PRIVACY_POLICY(StringIds.privacy_policy, "https://id.publisher.example/privacypolicy/index.html") {
        override fun toArticleLink(): ArticleLink = ArticleLink(path)
    },
    TERMS_OF_USE(StringIds.terms_of_use, "info/terms_of_service");

    // Relative paths are appended to the app's base URI.
    open fun toArticleLink(): ArticleLink = ArticleLink("${AppLinks.holder.privacyUri}$path")

    fun getTitle(context: Context): String {
        return context.getString(titleRes)
    }
}
