/*
 * Fixed page identifiers, each paired with the lower-case string used as its page name.
 */
package app.analytics.event

enum class PageName(val pageName: String) {
    Finish("finish"),
    Recommend("recommend"),
}
