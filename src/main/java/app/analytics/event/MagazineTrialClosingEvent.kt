/*
 * Tap event with no parameters recorded as the magazine trial closing; category, label and path
 * are empty.
 */
package app.analytics.event

object MagazineTrialClosingEvent : TapEvent() {
    override val category = ""
    override val path = ""
    override val name = "tap_magazine_trial_closing"
    override val label = ""
}
