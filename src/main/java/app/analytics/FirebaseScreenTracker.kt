/*
 * Each screen callback maps to a ScreenName and ends up in logScreenView, which sends one Firebase
 * SCREEN_VIEW event. That event carries the screen path, the activity's simple class name as the
 * screen class, and any extra string parameters. One FirebaseAnalytics instance is fetched from
 * the activity per tracker and shared by all calls.
 */
package app.analytics

import android.app.Activity
import app.args.BundleBuilder
import account2.PremiumStatus
import account2.SubscriptionPlan
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Simple class to track screen views on Firebase.
 */
class FirebaseScreenTracker(private val activity: Activity) : AnalyticsService {

    private val analytics = FirebaseAnalytics.getInstance(activity)

    private fun logScreenView(
        screenName: ScreenName,
        parameter: String = "",
        customParams: Map<String, String>? = null
    ) {
        // The parameter is appended with no separator, so PremiumTop with "premium_more" gives
        // "premium/premium_more".
        val path = screenName.buildPath(parameter)

        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, BundleBuilder().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, path)
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.javaClass.simpleName)
            // Extra parameters are written after the two standard ones in the same bundle.
            customParams?.forEach {
                putString(it.key, it.value)
            }
        }.getBundle())
    }

    override fun showPremiumIntroduction() {
        logScreenView(ScreenName.PremiumIntroduction)
    }

    override fun showLogin() {
        logScreenView(ScreenName.Login)
    }

    override fun showOfferWall() {
        logScreenView(ScreenName.OfferWall)
    }

    override fun showPremiumTop(premiumStatus: PremiumStatus) {
        // The suffix is null when there is no active subscription, and the event then logs the
        // bare "premium/" path. The when has no else branch, so it compiles only while these two
        // plans cover every SubscriptionPlan.
        val suffix = premiumStatus.activeSubscriptionId?.let { sourceId ->
            when (sourceId) {
                SubscriptionPlan.Premium -> "premium"
                SubscriptionPlan.PremiumMore -> "premium_more"
            }
        }
        if (suffix != null) {
            logScreenView(ScreenName.PremiumTop, suffix)
        } else {
            logScreenView(ScreenName.PremiumTop)
        }
    }

    override fun showSpecial() {
        logScreenView(ScreenName.Special)
    }

    override fun showAccount() {
        logScreenView(ScreenName.Account)
    }

    override fun showDownloads() {
        logScreenView(ScreenName.Downloads)
    }

    override fun showPremiumThanks() {
        logScreenView(ScreenName.PremiumThanks)
    }

    override fun showSignup() {
        logScreenView(ScreenName.Signup)
    }

    override fun showNotify() {
        logScreenView(ScreenName.Notify)
    }

    override fun showPoint() {
        logScreenView(ScreenName.Point)
    }

    override fun showEditorsBlog() {
        logScreenView(ScreenName.EditorsBlog)
    }

    override fun showPremiumIntroductionFor(subscriptionCourse: String) {
        // The course string is glued directly onto "premium/introduction", so an empty course logs
        // the plain introduction path.
        logScreenView(ScreenName.PremiumIntroduction, subscriptionCourse)
    }

    override fun showSearch() {
        logScreenView(ScreenName.Search)
    }

    override fun showSettings() {
        logScreenView(ScreenName.Settings)
    }
}
