/*
 * Read-only short series record; every field except id and title is nullable.
 */
package app.viewmodel

import com.torritor.cyvezo.domain.model.id.SeriesId

interface SeriesBrief {
  val id: SeriesId
  val title: String
  val subtitle: String?
  val cover: String?
  val volume: Int?
  val isFinished: Boolean?
}
