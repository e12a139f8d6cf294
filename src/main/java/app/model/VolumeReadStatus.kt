package app.model

import java.util.Date

/**
 * 巻の既読状態
 */
class VolumeReadStatus(
  val volumeId: String,
  val volumeNumber: Float,
  val seriesId: String,
  val readStatus: Int,
  val updatedAt: Date
)
