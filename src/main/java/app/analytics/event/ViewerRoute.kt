package app.analytics.event

import app.viewer2.ContentType

/** The viewer screen for one kind of book: "viewer/episode", "viewer/volume", "viewer/magazine". */
internal data class ViewerRoute(private val contentType: ContentType) : ScreenRoute() {
    override val path: String
        get() = "viewer/" + contentType.name.lowercase()
}
