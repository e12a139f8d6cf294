package app.analytics

import app.analytics.event.ArticleEvent
import app.analytics.event.EventListener

/**
 * Screen-level analytics calls, sent through the app's EventListener (FirebaseEventLogger).
 */
class AnalyticsService(private val eventListener: EventListener) {

    /** The article page opened a link in the external browser. */
    fun openExternalUrl() = send("open_external_url")

    /** The article page opened a link inside the app. */
    fun openUrlInApp() = send("open_url_in_app")

    /** The article page failed to load. */
    fun showError() = send("show_error")

    /** The user left a screen (settings hub). */
    fun trackScreenExit() = send("screen_exit")

    /** A screen came back to the front (downloads). */
    fun onScreenResumed() = send("screen_resumed")

    /** A list screen was shown (notices). */
    fun trackScreen() = send("screen_view")

    /** The premium top showed the member's premium status. */
    fun trackPremiumStatus(premiumStatus: account2.PremiumStatus) =
        send(if (premiumStatus.isActive) "premium_status_active" else "premium_status_inactive")

    /** The premium start page (paywall) was shown. */
    fun trackScreenView() = send("premium_start_view")

    /** The paywall's pager showed one plan's page ("premium" or "premium_more"). */
    fun trackPremiumPage(page: String) = send("premium_page_$page")

    private fun send(label: String) {
        eventListener.onEvent(ArticleEvent(label))
    }
}
