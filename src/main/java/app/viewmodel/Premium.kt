package app.viewmodel

import com.torritor.cyvezo.domain.model.id.SeriesId

interface Premium {
  val isNewOngoing: Boolean
  val series: PremiumSeries

  /**
   * Re-declares databaseId and likeCount from SeriesCore without changing their types.
   */
  interface PremiumSeries : SeriesCore {
    override val databaseId: SeriesId
    override val likeCount: Int?

    /** The series id, as the home's weekday cards name it. */
    val id: SeriesId get() = databaseId
  }
}
