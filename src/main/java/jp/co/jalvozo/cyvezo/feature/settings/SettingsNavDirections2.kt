/*
 * Builds NavDirections for the settings screens. Most targets are action-only directions that
 * carry just an action ID from NavActionIds. The article target carries an optional link, URL and
 * title, which are packed into a Bundle each time its arguments are read. Every factory is marked
 * CheckResult, so its result should be passed to a navigation call and not dropped.
 */
package jp.co.jalvozo.cyvezo.feature.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torritor.cyvezo.domain.model.top.ArticleLink
import java.io.Serializable
import app.navigation3.NavActionIds

class SettingsNavDirections2 {
    companion object {
        @CheckResult
        fun toSettings(): NavDirections =
            ActionOnlyNavDirections(NavActionIds.toSettings)

        @CheckResult
        fun toNotifications(): NavDirections =
            ActionOnlyNavDirections(NavActionIds.toNotifications)

        /**
         * All three arguments default to null, so callers may pass any subset; null values are
         * still written as bundle entries.
         */
        @CheckResult
        fun toArticle(
            articleLink: ArticleLink? = null,
            url: String? = null,
            title: String? = null,
        ): NavDirections =
            ActionToArticle(articleLink, url, title)

        @CheckResult
        fun toAccountLink(): NavDirections =
            ActionOnlyNavDirections(NavActionIds.toAccountLink)

        @CheckResult
        fun toPasswordChange(): NavDirections =
            ActionOnlyNavDirections(NavActionIds.toPasswordChange)

        @CheckResult
        fun toBookmarks(): NavDirections =
            ActionOnlyNavDirections(NavActionIds.toBookmarks)

        @CheckResult
        fun toPurchaseHistory(): NavDirections =
            ActionOnlyNavDirections(NavActionIds.toPurchaseHistory)

        @CheckResult
        fun toDeleteAccount(): NavDirections =
            ActionOnlyNavDirections(NavActionIds.toDeleteAccount)

        @CheckResult
        fun toHelp(): NavDirections =
            ActionOnlyNavDirections(NavActionIds.toHelp)

        @CheckResult
        fun toLicense(): NavDirections =
            ActionOnlyNavDirections(NavActionIds.toLicense)
    }

    /**
     * Kept private so that article directions can only be created through toArticle.
     */
    private class ActionToArticle(
        private val articleLink: ArticleLink?,
        private val url: String?,
        private val title: String?,
    ) : NavDirections {
        override val actionId: Int = NavActionIds.toArticle

        override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                // A new Bundle is built on every read, so changes a caller makes to one bundle do
                // not show up in later reads.
                val result = Bundle()
                // Picks the Bundle method from ArticleLink's runtime type: Parcelable first, then
                // Serializable. If it is neither, no articleLink entry is written.
                if (Parcelable::class.java.isAssignableFrom(ArticleLink::class.java)) {
                    result.putParcelable("articleLink", this.articleLink)
                } else if (Serializable::class.java.isAssignableFrom(ArticleLink::class.java)) {
                    result.putSerializable("articleLink", this.articleLink as Serializable?)
                }
                result.putString("url", this.url)
                result.putString("title", this.title)
                return result
            }

        /**
         * Equality is by value over the three arguments, so two directions with the same link, URL
         * and title are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ActionToArticle) return false

            if (articleLink != other.articleLink) return false
            if (url != other.url) return false
            if (title != other.title) return false

            return true
        }

        override fun hashCode(): Int {
            // Matches equals: with everything null the result is 0, and each field is folded in
            // with the multiplier 31.
            var result = articleLink?.hashCode() ?: 0
            result = 31 * result + (url?.hashCode() ?: 0)
            result = 31 * result + (title?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionSettingsToArticle(articleLink=$articleLink, url=$url, title=$title)"
        }
    }
}
