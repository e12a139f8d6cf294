/*
 * Holds one feed entry's issue time, title and link, and wraps the link as an ArticleLink on
 * request.
 */
package app.catalog

import com.torritor.cyvezo.domain.model.top.ArticleLink
import jp.co.jalvozo.cyvezo.domain.model.time.DateTimeString

data class FeedItemModel(
    val issued: DateTimeString,
    private val link: String,
    private val thumbnailUriTemplate: String,
    val title: String
) {
    fun toArticleLink() = ArticleLink(link)
}
