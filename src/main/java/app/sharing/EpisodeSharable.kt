/*
 * Builds share text for an episode from its title, its series' title and its permalink.
 */
package app.sharing

import android.content.Context
import app.catalog.EpisodeDetailModel
import app.catalog.SeriesDetailModel
import app.common.strings.StringIds

data class EpisodeSharable(
  private val seriesTitle: String,
  private val episodeTitle: String?,
  private val permalink: String
) : Sharable {
  /**
   * Arguments go in as episode title, series title, permalink, so the string resource's
   * placeholders must expect that order.
   */
  override fun toShareText(context: Context): String =
    context.getString(StringIds.episodeShareText, episodeTitle, seriesTitle, permalink)

  constructor(episode: EpisodeDetailModel, series: SeriesDetailModel) : this(
    seriesTitle = series.title,
    episodeTitle = episode.title,
    permalink = episode.permalink
  )
}
