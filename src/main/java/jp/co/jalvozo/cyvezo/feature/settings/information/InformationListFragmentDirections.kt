/*
 * Builds the navigation action from the information list to the article screen. The factory wraps
 * an optional link, url and title in a NavDirections object, whose action id and argument Bundle
 * the navigation library reads. Two actions are equal when all three arguments are equal.
 */
package jp.co.jalvozo.cyvezo.feature.settings.information

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.torritor.cyvezo.domain.model.top.ArticleLink
import navgraph.R
import java.io.Serializable

class InformationListFragmentDirections private constructor() {
    companion object ActionFactory {
        /**
         * CheckResult flags callers that discard the returned action, because creating it does not
         * navigate by itself.
         */
        @CheckResult
        fun createAction(
                articleLink: ArticleLink? = null,
                url: String? = null,
                title: String? = null
        ): NavDirections = ActionInformationListToArticle(articleLink, url, title)
    }

    private class ActionInformationListToArticle(
            private val articleLink: ArticleLink?,
            private val url: String?,
            private val title: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_information_list_to_article

        /**
         * A new Bundle is built on every read, under the keys "articleLink", "url" and "title".
         * Null arguments are stored as null values rather than left out.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                // The put method is chosen by the runtime type of ArticleLink: Parcelable first,
                // then Serializable. If it is neither, the "articleLink" key is not written.
                if (Parcelable::class.java.isAssignableFrom(ArticleLink::class.java)) {
                    putParcelable("articleLink", this@ActionInformationListToArticle.articleLink)
                } else if (Serializable::class.java.isAssignableFrom(ArticleLink::class.java)) {
                    putSerializable("articleLink", this@ActionInformationListToArticle.articleLink as Serializable?)
                }
                putString("url", url)
                putString("title", title)
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ActionInformationListToArticle) {
                return false
            }
            if (articleLink != other.articleLink) {
                return false
            }
            if (url != other.url) {
                return false
            }
            if (title != other.title) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // Null fields count as 0 and each step multiplies by 31, so an action with all three
            // arguments null hashes to 0. This keeps the hash consistent with equals.
            var result = articleLink?.hashCode() ?: 0
            result = 31 * result + (url?.hashCode() ?: 0)
            result = 31 * result + (title?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionInformationListToArticle(articleLink=$articleLink, url=$url, title=$title)"
        }
    }
}
