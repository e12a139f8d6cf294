/*
 * Builds the navigation action from the series purchase history screen to an article, packing an
 * optional article link, URL and title into a Bundle under fixed keys.
 */
package jp.co.jalvozo.cyvezo.feature.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.torritor.cyvezo.domain.model.top.ArticleLink
import java.io.Serializable
import app.navigation3.NavActionIds

class SeriesPurchaseHistoryDirections {
  private data class ActionSeriesPurchaseHistoryToArticle(
    public val articleLink: ArticleLink?,
    public val url: String?,
    public val title: String?,
  ) : NavDirections {
    public override val actionId: Int = NavActionIds.actionSeriesPurchaseHistoryToArticle

    /**
     * A fresh Bundle is built on each read, and null values are still stored under their keys.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // ArticleLink is tried as Parcelable first, then Serializable; if it is neither, the
        // articleLink key is never written.
        if (Parcelable::class.java.isAssignableFrom(ArticleLink::class.java)) {
          result.putParcelable("articleLink", this.articleLink as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ArticleLink::class.java)) {
          result.putSerializable("articleLink", this.articleLink as Serializable?)
        }
        result.putString("url", this.url)
        result.putString("title", this.title)
        return result
      }
  }

  public companion object {
    /**
     * Every argument defaults to null, so callers may pass any subset.
     */
    @CheckResult
    public fun actionToArticle(
      articleLink: ArticleLink? = null,
      url: String? = null,
      title: String? = null,
    ): NavDirections = ActionSeriesPurchaseHistoryToArticle(
        articleLink = articleLink,
        url = url,
        title = title,
      )
  }
}
