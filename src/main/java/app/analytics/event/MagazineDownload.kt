/*
 * Builds the analytics event for a magazine download, carrying the magazine's id and title.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.MagazineId

data class MagazineDownload(
    private val magazineId: MagazineId,
    private val magazineTitle: String
) : AnalyticsEvent2(), TrackingEvent, NamedEvent {

    override val category = "magazine"

    override val path = "download"

    /**
     * The title goes into the label, while the path stays fixed at "download".
     */
    override val label = magazineTitle

    override val name = "download_magazine"

    override val params get() = mapOf(
        "magazine_id" to magazineId.code,
        "magazine_title" to magazineTitle
    )
}
