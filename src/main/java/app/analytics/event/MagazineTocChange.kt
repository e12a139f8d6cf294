/*
 * Describes a switch of a magazine's table of contents, carrying the label, the magazine and the
 * content title. The path joins the magazine and content titles, so titles A and B give
 * magazine/A/B, and toParams sends all five values.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.MagazineId
import com.torritor.cyvezo.domain.model.id.MagazineLabelId

/**
 * マガジンの目次切り替え
 */
internal data class MagazineTocChange(
    private val magazineLabelId: MagazineLabelId,
    private val magazineLabelTitle: String,
    private val magazineId: MagazineId,
    private val magazineTitle: String,
    private val contentTitle: String,
) : AnalyticsEvent2(), TrackingEvent2, ParameterizedEvent {
    override val path: String get() = "magazine/${magazineTitle}/$contentTitle"
    override val category: String get() = "magazine"
    override val label: String get() = "toc_change"
    override val name: String get() = "change_toc"

    override fun toParams(): Map<String, String> = mapOf(
        "magazine_label_id" to magazineLabelId.code,
        "magazine_label_title" to magazineLabelTitle,
        "magazine_id" to magazineId.code,
        "magazine_title" to magazineTitle,
        "content_title" to contentTitle,
    )
}
