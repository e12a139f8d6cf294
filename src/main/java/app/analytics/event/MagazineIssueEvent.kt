/*
 * Screen view for a magazine label on the premium screen, tracked under the fixed path "premium".
 * It sends the label id code and the title.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.MagazineLabelId

data class MagazineIssueEvent(
    private val magazineLabelId: MagazineLabelId,
    private val magazineLabelTitle: String,
) : ScreenRoute(), TrackingEvent {
    override val path = "premium"
    /**
     * The ua_screen_name_override entry carries a screen name for each label, so the title X gives
     * "premium/X" while path stays "premium".
     */
    override fun toParams() = mapOf(
        "magazine_label_id" to magazineLabelId.code,
        "magazine_label_title" to magazineLabelTitle,
        "ua_screen_name_override" to "premium/$magazineLabelTitle",
    )

    override fun toString(): String =
        "MagazineIssue(magazineLabelId=$magazineLabelId, magazineLabelTitle=$magazineLabelTitle)"
}
