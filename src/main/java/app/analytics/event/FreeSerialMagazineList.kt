/*
 * Singleton screen route for the free serial magazine list, with a fixed path and no parameters.
 */
package app.analytics.event

object FreeSerialMagazineList : ScreenRoute() {

    override val path: String get() = "free_serial/magazine_list"
}
