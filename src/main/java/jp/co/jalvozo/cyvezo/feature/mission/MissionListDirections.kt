/*
 * Builds NavDirections for the three navigation actions that leave the mission list, each carrying
 * its action id from NavActionIds and, where needed, arguments in a Bundle. The classes that carry
 * arguments are private, so the companion functions are the only way to create them, and
 * CheckResult flags any call whose result is dropped. A fresh Bundle is built on each read of
 * arguments. Equality and hashCode compare the argument values, so two directions with the same
 * arguments are equal.
 */
package jp.co.jalvozo.cyvezo.feature.mission

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torritor.cyvezo.domain.model.top.ArticleLink
import java.io.Serializable
import jp.co.jalvozo.cyvezo.domain.model.top.VerticalSeriesListType
import app.navigation3.NavActionIds

class MissionListDirections {
    companion object {
        /**
         * This action has no arguments, so ActionOnlyNavDirections with just the action id is
         * enough.
         */
        @CheckResult
        fun toMissionHome(): NavDirections = ActionOnlyNavDirections(NavActionIds.actionMissionListToMissionHome)

        /**
         * All three arguments default to null, so a call with no arguments still yields a Bundle
         * with null url and title entries.
         */
        @CheckResult
        fun toArticle(articleLink: ArticleLink? = null, url: String? = null, title: String? = null): NavDirections =
                MissionListToArticleAction(articleLink, url, title)

        @CheckResult
        fun toVerticalSeriesList(type: VerticalSeriesListType): NavDirections =
                MissionListToVerticalSeriesListAction(type)
    }

    private class MissionListToArticleAction(
        val articleLink: ArticleLink?,
        val url: String?,
        val title: String?
    ) : NavDirections {
        override val actionId: Int = NavActionIds.actionMissionListToArticle

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is made on the ArticleLink class, not on the value, so a null
                // articleLink is still stored under its key. If ArticleLink is neither Parcelable
                // nor Serializable, the key is left out without error, unlike the type argument
                // below.
                if (Parcelable::class.java.isAssignableFrom(ArticleLink::class.java)) {
                    result.putParcelable("articleLink", this.articleLink as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ArticleLink::class.java)) {
                    result.putSerializable("articleLink", this.articleLink as Serializable?)
                }
                result.putString("url", this.url)
                result.putString("title", this.title)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true
            // Comparing runtime classes keeps instances of different classes unequal even when
            // their fields match.
            if (other == null || this::class != other::class)
                return false

            other as MissionListToArticleAction

            if (articleLink != other.articleLink)
                return false
            if (url != other.url)
                return false
            if (title != other.title)
                return false

            return true
        }

        override fun hashCode(): Int {
            // Folds each field in with the factor 31 and uses 0 for null, so objects that are
            // equal by the check above get equal hashes; for example, all-null fields give
            // 31*(31*0+0)+0 = 0.
            var result = articleLink?.hashCode() ?: 0
            result = 31 * result + (url?.hashCode() ?: 0)
            result = 31 * result + (title?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionMissionListToArticle(articleLink=$articleLink, url=$url, title=$title)"
        }
    }

    private class MissionListToVerticalSeriesListAction(
        val type: VerticalSeriesListType
    ) : NavDirections {
        override val actionId: Int = NavActionIds.actionMissionListToVerticalSeriesList

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Unlike articleLink, type is required: if VerticalSeriesListType is neither
                // Parcelable nor Serializable, reading arguments throws. An enum type passes the
                // Serializable check, because every Java enum is Serializable.
                if (Parcelable::class.java.isAssignableFrom(VerticalSeriesListType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(VerticalSeriesListType::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    throw UnsupportedOperationException(VerticalSeriesListType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true
            if (other == null || this::class != other::class)
                return false

            other as MissionListToVerticalSeriesListAction

            if (type != other.type)
                return false

            return true
        }

        override fun hashCode(): Int {
            // With a single field, the hash is just the type's hash, which matches equals
            // comparing only type.
            var result = type?.hashCode() ?: 0
            return result
        }

        override fun toString(): String {
            return "ActionMissionListToVerticalSeriesList(type=$type)"
        }
    }
}
