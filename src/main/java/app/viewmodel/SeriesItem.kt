package app.viewmodel

import com.torritor.cyvezo.domain.model.id.SeriesId

/**
 * isFree is always set, unlike the nullable volume and isFinished.
 */
interface SeriesItem {
  val id: SeriesId
  val title: String
  val subtitle: String?
  val cover: String?
  val volume: Int?
  val isFinished: Boolean?
  val publisher: Maker
  val isFree: Boolean
  val url: String?

  interface Maker {
    val name: String
  }
}
