package app.model

import java.util.Date

/**
 * 雑誌の既読状態
 */
class MagazineReadStatus(
  val magazineId: String,
  val labelId: String,
  val readStatus: Int,
  val updatedAt: Date
)
