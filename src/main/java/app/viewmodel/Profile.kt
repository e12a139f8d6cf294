/*
 * Read-only contract for a profile tied to a series, with an optional avatar URL.
 */
package app.viewmodel

import com.torritor.cyvezo.domain.model.id.SeriesId

interface Profile {
  val id: SeriesId
  val title: String
  val count: Int?
  val url: ProfileAvatar?

  interface ProfileAvatar {
    val url: String?
  }
}
