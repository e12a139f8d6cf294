/*
 * Shows the premium plans as a two-page ViewPager and rebuilds every page when the login state or
 * premium status changes. Each page's view is created with the four tap subjects as Observers, so
 * callers subscribe to the subjects and get taps from any page. The private enum maps a position
 * to its view and title. PageSelectionTracker uses the same mapping to report the selected page to
 * analytics.
 */
package app.premium

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.analytics.AnalyticsService
import app.model.sku.SkuDisplayName
import account2.PremiumStatus
import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import app.view.StringIds

class PaywallPagerAdapter(
        private val context: Context,
        private val openArticle: () -> Unit
) : PagerAdapter() {

    /**
     * Stays null until setPremiumStatus runs; while null, instantiateItem skips binding, so pages
     * show no status.
     */
    private var premiumStatus: PremiumStatus? = null
    private var loggedIn = false

    /**
     * PublishSubject gives each subscriber only the taps emitted after it subscribed, and every
     * page created feeds the same subject.
     */
    val termsOfUseTaps: Subject<Unit> = PublishSubject.create<Unit>()
    val privacyPolicyTaps: Subject<Unit> = PublishSubject.create<Unit>()
    val purchaseTaps: Subject<SkuDisplayName> = PublishSubject.create<SkuDisplayName>()
    val loginTaps: Subject<Unit> = PublishSubject.create<Unit>()

    /**
     * Only a View is removed; any other object makes the elvis branch return without doing
     * anything.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        (obj as? View)?.also(container::removeView) ?: return
    }

    /**
     * Together with getItemPosition returning POSITION_NONE, this rebuilds every page, so the new
     * login flag reaches the views.
     */
    fun setLoggedIn(isLoggedIn: Boolean) {
        this.loggedIn = isLoggedIn
        notifyDataSetChanged()
    }

    /**
     * Rebuilds every page in the same way, and instantiateItem then binds the new status to each
     * one.
     */
    fun setPremiumStatus(premiumStatus: PremiumStatus) {
        this.premiumStatus = premiumStatus
        notifyDataSetChanged()
    }

    /**
     * Positions 0 and 1 match the enum positions, so findByPosition resolves every index the pager
     * asks for.
     */
    override fun getCount() = PremiumPage.entries.size

    // Forces every page to be rebuilt on notifyDataSetChanged()
    override fun getItemPosition(obj: Any) = POSITION_NONE

    override fun getPageTitle(position: Int) = PremiumPage.PremiumPageFinder.findByPosition(position).getTitle(context)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = PremiumPage.PremiumPageFinder.findByPosition(position).createView(
            context,
            termsOfUseTaps,
            privacyPolicyTaps,
            purchaseTaps,
            loginTaps,
            openArticle
        )
        container.addView(view)
        premiumStatus?.also { status -> view.bindPremiumStatus(status) }
        // The login control is visible only while logged out, for example loggedIn = false gives
        // setLoginVisible(true).
        view.setLoginVisible(!loggedIn)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any) = view == obj

    private enum class PremiumPage(val position: Int) {

        PREMIUM_MORE(0) {
            override fun createView(
                context: Context,
                onTapTermOfUse: Observer<Unit>,
                onTapPrivacyPolicy: Observer<Unit>,
                onTapPurchase: Observer<SkuDisplayName>,
                onTapLogin: Observer<Unit>,
                openArticle: () -> Unit,
            ) = PremiumPlanView(PremiumPlanView.PremiumPlan.PREMIUM_MORE, onTapTermOfUse, onTapPrivacyPolicy, onTapPurchase, onTapLogin, openArticle, context)

            override fun getTitle(context: Context) = context.getString(StringIds.premium_more)
        },
        PREMIUM(1) {
            override fun createView(
                context: Context,
                onTapTermOfUse: Observer<Unit>,
                onTapPrivacyPolicy: Observer<Unit>,
                onTapPurchase: Observer<SkuDisplayName>,
                onTapLogin: Observer<Unit>,
                openArticle: () -> Unit,
            ) = PremiumPlanView(PremiumPlanView.PremiumPlan.PREMIUM, onTapTermOfUse, onTapPrivacyPolicy, onTapPurchase, onTapLogin, openArticle, context)

            override fun getTitle(context: Context) = context.getString(StringIds.premium)
        };

        abstract fun createView(
            context: Context,
            onTapTermOfUse: Observer<Unit>,
            onTapPrivacyPolicy: Observer<Unit>,
            onTapPurchase: Observer<SkuDisplayName>,
            onTapLogin: Observer<Unit>,
            openArticle: () -> Unit,
        ): PremiumPlanView

        abstract fun getTitle(context: Context): String

        companion object PremiumPageFinder {
            /**
             * Searches the entries one by one; an unknown position, such as 2, throws
             * IllegalStateException.
             */
            fun findByPosition(position: Int) = PremiumPage.entries
                .find { it.position == position }
                ?: error("Undefined page position")
        }
    }

    class PageSelectionTracker(private val analyticsService: AnalyticsService) :
        ViewPager.SimpleOnPageChangeListener() {

        init {
            // Reports position 0 (PREMIUM_MORE, tracked as "premium_more") as soon as the tracker
            // is constructed, so the first page is tracked before any swipe.
            onPageSelected(0)
        }

        /**
         * The when covers every enum entry, so adding a page will not compile until that page has
         * its own analytics label.
         */
        override fun onPageSelected(position: Int) = analyticsService.trackPremiumPage(
            when (PremiumPage.PremiumPageFinder.findByPosition(position)) {
                PremiumPage.PREMIUM -> "premium"
                PremiumPage.PREMIUM_MORE -> "premium_more"
            }
        )
    }
}
