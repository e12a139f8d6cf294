/*
 * Read-only group of series: full entries, which add an optional caption, and references. Both
 * extend Series and re-declare its id, and the group has its own optional caption.
 */
package app.viewmodel

import com.torritor.cyvezo.domain.model.id.SeriesId

interface SeriesGroup {
  val seriesList: List<SeriesEntry>
  val seriesRefs: List<SeriesRef>
  val badge: Caption?

  interface Caption {
    val text: String
  }

  interface SeriesEntry : Series {
    override val id: SeriesId
    val badge: SeriesCaption?

    interface SeriesCaption {
      val text: String
    }
  }

  interface SeriesRef : Series {
    override val id: SeriesId
  }
}
