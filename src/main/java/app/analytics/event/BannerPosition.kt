/*
 * Maps each banner placement to the lowercase string used in event texts.
 */
package app.analytics.event

enum class BannerPosition(val rawValue: String) {
    Front("front"),
    Back("back")
}
