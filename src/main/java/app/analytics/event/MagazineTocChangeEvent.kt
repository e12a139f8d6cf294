package app.analytics.event

import com.torritor.cyvezo.domain.model.id.MagazineId
import com.torritor.cyvezo.domain.model.id.MagazineLabelId

/**
 * The reader of a magazine moved into another piece of its table of contents ([title] is the
 * piece now shown).
 */
data class MagazineTocChangeEvent(
  val magazineId: MagazineId,
  val magazineTitle: String,
  val labelId: MagazineLabelId,
  val magazineLabelTitle: String,
  val title: String,
) : AnalyticsEvent2(), TrackingEvent2, ParameterizedEvent {
  override val category: String = "viewer"
  override val label: String = "magazine_toc_change"
  override val path: String
    get() = "magazine/$magazineLabelTitle/$magazineTitle"

  override val params: Map<String, String>
    get() =
      buildMap {
        put("magazine_id", magazineId.code)
        put("magazine_title", magazineTitle)
        put("magazine_label_id", labelId.code)
        put("magazine_label_title", magazineLabelTitle)
        put("title", title)
      }
}
