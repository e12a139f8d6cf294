/*
 * Describes viewing a magazine as a screen route at the shared path "viewer", with the label and
 * magazine ids and titles reported as parameters.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.MagazineId
import com.torritor.cyvezo.domain.model.id.MagazineLabelId

data class MagazineViewerEvent(
    private val magazineLabelId: MagazineLabelId,
    private val magazineLabelTitle: String,
    private val magazineId: MagazineId,
    private val magazineTitle: String,
) : ScreenRoute(), EventParameters {
    override val path: String
        get() = "viewer"

    override fun toParams(): Map<String, String> {
        return mapOf(
            "magazine_label_id" to magazineLabelId.code,
            "magazine_label_title" to magazineLabelTitle,
            "magazine_id" to magazineId.code,
            "magazine_title" to magazineTitle,
            "ua_screen_name_override" to "viewer/magazine/$magazineTitle",
        )
    }

    override fun toString(): String {
        return "Magazine(magazineLabelId=$magazineLabelId, magazineLabelTitle=$magazineLabelTitle, magazineId=$magazineId, magazineTitle=$magazineTitle)"
    }
}
