/*
 * Supplies a single fixed SeriesCore filled with hard-coded sample values, and getSeries hands
 * back that same instance on every call.
 */
package jp.co.jalvozo.cyvezo.feature.freelatestepisode

import app.viewmodel.SeriesCore
import com.torritor.cyvezo.domain.model.id.SeriesId

internal object SampleSeriesProvider {
  /**
   * The anonymous object is created once, when the singleton is first initialised.
   */
  private val series = object : SeriesCore {
    override val databaseId = SeriesId("1234")
    override val title = "宇宙兄弟"
    override val shortDescription = "本格兄弟宇宙漫画発進！"
    override val supportsTicket = true
    override val likeCount = 999
    override val thumbnailUriTemplate = ""
    override val subThumbnailHorizontalWithLogo = ""
  }

  fun getSeries() = series
}
