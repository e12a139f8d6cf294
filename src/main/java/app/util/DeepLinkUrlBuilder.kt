/*
 * Builds an app-scheme deep link to the urlWithTitle path, carrying an article's url and, when
 * given, its title as query parameters.
 */
package app.util

import android.net.Uri
import com.torritor.cyvezo.domain.model.top.ArticleLink

object DeepLinkUrlBuilder {

    fun buildArticleUri(articleLink: ArticleLink, title: String?): Uri {
        return Uri.parse("comic-days://app.example")
            .buildUpon()
            .path("/urlWithTitle")
            .appendQueryParameter("url", articleLink.url)
            .run {
                // A null title adds no parameter at all.
                if (title != null) appendQueryParameter("title", title) else this
            }
            .build()
    }
}
