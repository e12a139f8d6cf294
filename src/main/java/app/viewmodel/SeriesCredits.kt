package app.viewmodel

import app.cyvezo.schema.ReadableProductAccessibility
import com.torritor.cyvezo.domain.model.id.SeriesId

/**
 * author is optional; when present, authorName and image are required but avatarUrl may be null.
 */
interface SeriesCredits {
  val id: SeriesId
  val title: String
  val subtitle: String?
  val description: String?
  val author: Credit?

  interface Credit {
    val title: String
    val image: ReadableProductAccessibility
    val authorName: String
    val avatarUrl: String?
    val tags: List<CreditTag>

    interface CreditTag {
      val value: String
    }
  }
}
