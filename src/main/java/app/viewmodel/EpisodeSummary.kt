/*
 * Read-only contract for an episode's title, page count and publication time.
 */
package app.viewmodel

import java.time.ZonedDateTime

interface EpisodeSummary {
  val title: String
  val pageCount: Int
  val publishedAt: ZonedDateTime
}
