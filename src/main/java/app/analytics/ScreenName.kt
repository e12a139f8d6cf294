/*
 * Maps each screen to a fixed path prefix. buildPath concatenates the parameter with no separator,
 * so prefixes ending in "/" read as folders and the others get any parameter appended directly.
 */
package app.analytics

/**
 * Enum class to identify screen names.
 */
enum class ScreenName(
    private val analyticalName: String
) {
    Viewer("viewer"),
    Search("search"),
    Settings("settings"),
    Point("settings/point"),
    Notify("settings/notify"),
    Account("settings/account"),
    Signup("settings/signup"),
    Login("settings/login"),
    PremiumTop("premium/"),
    PremiumIntroduction("premium/introduction"),
    PremiumThanks("premium/thanks"),
    EditorsBlog("aritcle/editors_blog/"),
    Special("article/special/"),
    OfferWall("offer_wall"),
    Downloads("downloads");

    /**
     * With the empty default parameter, Search yields "search".
     */
    fun buildPath(parameter: String) = analyticalName + parameter
}
