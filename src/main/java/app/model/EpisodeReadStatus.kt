package app.model

import java.util.Date

/**
 * エピソードの既読状態
 */
class EpisodeReadStatus(
  val episodeId: String,
  val episodeNumber: Float,
  val seriesId: String,
  val readStatus: Int,
  val updatedAt: Date
)
