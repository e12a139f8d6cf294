/*
 * Names the comment notify screen as a singleton route with a fixed path.
 */
package app.analytics.event

data object NoticeDialog : ScreenRoute() {
    override val path: String = "viewer/comment_notify"
}
