package app.analytics.event

/**
 * Screen route with a fixed path and no parameters.
 */
data object CreateComment : ScreenRoute() {
    override val path: String = "viewer/comment_post"
}
