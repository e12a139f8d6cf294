/*
 * Carries the article screen's three optional navigation arguments and converts them to and from a
 * Bundle under the keys articleLink, url and title. articleLink is stored as Parcelable or
 * Serializable depending on which one ArticleLink implements, checked at runtime, while url and
 * title are plain strings. ArticleFragment reads it through navArgs(), and resolveArticleLink
 * chooses among the three.
 */
package com.torritor.cyvezo.presentation.article.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.torritor.cyvezo.domain.model.top.ArticleLink
import java.io.Serializable

data class ArticleFragmentArgs(
  val articleLink: ArticleLink? = null,
  val url: String? = null,
  val title: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // If ArticleLink is neither Parcelable nor Serializable, articleLink is silently left out of
    // the bundle.
    if (Parcelable::class.java.isAssignableFrom(ArticleLink::class.java)) {
      result.putParcelable("articleLink", this.articleLink)
    } else if (Serializable::class.java.isAssignableFrom(ArticleLink::class.java)) {
      result.putSerializable("articleLink", this.articleLink as Serializable?)
    }
    result.putString("url", this.url)
    result.putString("title", this.title)
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): ArticleFragmentArgs {
      // Setting the class loader lets the app's own Parcelable type be unmarshalled from the
      // bundle.
      bundle.setClassLoader(ArticleFragmentArgs::class.java.classLoader)
      val __articleLink : ArticleLink?
      if (bundle.containsKey("articleLink")) {
        if (Parcelable::class.java.isAssignableFrom(ArticleLink::class.java) ||
            Serializable::class.java.isAssignableFrom(ArticleLink::class.java)) {
          // A key present with a null value yields null, same as an absent key.
          __articleLink = bundle.get("articleLink") as ArticleLink?
        } else {
          // Reached only when the key exists but ArticleLink has neither type; toBundle never
          // writes such a key.
          throw UnsupportedOperationException(ArticleLink::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __articleLink = null
      }
      val __url : String?
      if (bundle.containsKey("url")) {
        __url = bundle.getString("url")
      } else {
        __url = null
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
      } else {
        __title = null
      }
      return ArticleFragmentArgs(__articleLink, __url, __title)
    }
  }
}
