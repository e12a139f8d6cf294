package jp.co.jalvozo.cyvezo.feature.freelatestepisode

import app.viewmodel.SeriesCore
import com.torritor.cyvezo.domain.model.id.SeriesId

internal object SampleSeriesProvider {
  /**
   * Fixed sample values. getSeries returns this same instance on every call.
   */
  private val series = object : SeriesCore {
    override val id = SeriesId("1234")
    override val title = "宇宙兄弟"
    override val price = "本格兄弟宇宙漫画発進！"
    override val thumbnailUrl = true
    override val volume = 999
    override val url = ""
    override val cover = ""
  }

  fun getSeries() = series
}
