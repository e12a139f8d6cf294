/*
 * Read-only series detail with nullable subtitle, cover, volume, url and finished flag, plus a
 * required imprint name.
 */
package app.viewmodel

import com.torritor.cyvezo.domain.model.id.SeriesId

interface SeriesDetail {
  val id: SeriesId
  val title: String
  val subtitle: String?
  val cover: String?
  val volume: Int?
  val url: String?
  val isFinished: Boolean?
  val imprint: Imprint

  interface Imprint {
    val name: String
  }
}
