/*
 * Read-only series summary with a required publisher name; subtitle, url, volume and isFinished
 * may be null.
 */
package app.viewmodel

import com.torritor.cyvezo.domain.model.id.SeriesId

interface SeriesInfo {
  val id: SeriesId
  val title: String
  val subtitle: String?
  val url: String?
  val publisher: Publisher
  val volume: Int?
  val isFinished: Boolean?

  interface Publisher {
    val name: String
  }
}
