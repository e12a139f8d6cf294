package app.viewmodel

import com.torritor.cyvezo.domain.model.id.SeriesId

/**
 * Collection2 series extend this type, so new members reach them too.
 */
interface SeriesCard {
  val id: SeriesId
  val title: String
  val subtitle: String?
  val cover: String?
  val volume: Int?
  val isFinished: Boolean?
  val publisher: String?
}
