/*
 * Room entity implementing ContentSummary, with the BookKey's id and type flattened into columns
 * of this table.
 */
package app.db.room

import androidx.room.Embedded
import androidx.room.Entity

@Entity
class ContentSummaryEntity(
  @Embedded override val bookId: BookKey,
  override val sortOrder: Int,
  override val endAt: Int,
  override val startAt: Int,
  override val title: String) :
  ContentSummary
