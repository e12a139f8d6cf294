/*
 * Read-only volume with a title, a number, an optional caption and a release time.
 */
package app.viewmodel

import java.time.ZonedDateTime

interface Volume {
  val title: String
  val number: Int
  val caption: String?
  val releasedAt: ZonedDateTime
}
