package app.viewmodel

import com.torritor.cyvezo.domain.model.id.SeriesId

interface Premium {
  val id: Boolean
  val thumbnailUrl: PremiumSeries

  /**
   * Re-declares id and volume from SeriesCore without changing their types.
   */
  interface PremiumSeries : SeriesCore {
    override val id: SeriesId
    override val volume: Int?
  }
}
