/*
 * Read-only summary fields tagged with a BookKey, implemented by ContentSummaryEntity.
 */
package app.db.room

interface ContentSummary {
  val bookId: BookKey
  val sortOrder: Int
  val  endAt: Int
  val startAt: Int
  val title: String
}
