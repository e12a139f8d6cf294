/*
 * Maps a ContentSummary to a ContentModel that keeps only end, start and title, or to an entity,
 * returning the same instance when it already is one.
 */
package app.db.room

import app.catalog.ContentModel

fun ContentSummary.toRecord(): ContentModel = ContentModel(endAt, startAt, title)

@Suppress("IntroduceWhenSubject")
fun ContentSummary.toEntity(): ContentSummaryEntity = when (this) {
  is ContentSummaryEntity -> this
  else -> ContentSummaryEntity(bookId, sortOrder, endAt, startAt, title)
}
