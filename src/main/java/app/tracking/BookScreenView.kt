/*
 * View contract for the book screen, combining BaseView and ActionListener. Its caller sets the
 * title and subtitle and shows either a regular or a magazine episode, passing the series, the
 * episode and an optional magazine label.
 */
package app.tracking

import app.listing.ActionListener
import app.mvp.BaseView
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import com.torritor.cyvezo.domain.model.id.SeriesId

interface BookScreenView : BaseView, ActionListener {

    fun setTitle(title: String)

    fun setSubtitle(subtitle: String)

    fun showEpisode(
            seriesId: SeriesId,
            seriesTitle: String,
            episodeId: EpisodeId,
            episodeTitle: String,
            magazineLabelId: MagazineLabelId?,
            magazineLabelTitle: String?)

    fun showMagazineEpisode(
            seriesId: SeriesId,
            seriesTitle: String,
            episodeId: EpisodeId,
            episodeTitle: String,
            magazineLabelId: MagazineLabelId?,
            magazineLabelTitle: String?)
}
