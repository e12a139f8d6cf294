/*
 * Defines a singleton start page skip tap event with a fixed path, category, label and name.
 * Unlike the other events, it has no TrackingEvent parameters.
 */
package app.analytics.event

object StartPageSkipButtonTapped : Event(), EventMeta {
    override val path: String = "start_page"
    override val category: String = "start_page"
    override val label: String = "start_page_skip_button_tap"
    override val name: String = "tap_start_page_skip_button"
}
