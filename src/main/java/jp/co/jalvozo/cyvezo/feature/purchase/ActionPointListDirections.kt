/*
 * Builds the navigation action from the point list screen to the article screen, packing an
 * optional article link, URL and title into a Bundle. The class and its constructor are private,
 * so callers get it only through the companion's actionPointListToArticle factory.
 */
package jp.co.jalvozo.cyvezo.feature.purchase

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.torritor.cyvezo.domain.model.top.ArticleLink
import java.io.Serializable

class ActionPointListDirections private constructor() {
  private data class ActionPointListToArticle(
    public val articleLink: ArticleLink?,
    public val url: String?,
    public val title: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_point_list_to_article

    public override val arguments: Bundle
      @Suppress("CyclomaticComplexMethod")
      get() {
        val result = Bundle()
        // The type check is on the ArticleLink class, not the value, so a null link still writes a
        // null entry; if the class is neither Parcelable nor Serializable, no articleLink entry is
        // written.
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
    @CheckResult
    public fun actionPointListToArticle(
      articleLink: ArticleLink? = null,
      url: String? = null,
      title: String? = null,
    ): NavDirections = ActionPointListToArticle(articleLink = articleLink, url = url, title = title)
  }
}
