/*
 * Drives GalreNexPagePresenter with stubs. The view logs each call as a string in calls, and the
 * purchaser records bought SKUs. Trampoline schedulers run Rx work on the calling thread, and the
 * agreement repository reports the given version as pending. The trial-promotion query goes to
 * MockWebServer, so each test enqueues its status before selecting a plan. An eligible trial shows
 * a confirmation, and otherwise the agreement opens. With an agreement pending, the purchase runs
 * only after acceptance and resume.
 */
package galrenex

import account2.CourseList
import account2.MembershipTier
import account2.MyAccount
import account2.PremiumStatus
import agreement.data.AgreementRepository
import app.account.usecase.ContentLoader
import app.analytics3.SchedulerProvider
import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import app.mapper.settings.SettingLinkType
import app.model.sku.SkuDisplayName
import app.usecase2.PurchaseRestorer
import app.usecase2.Releasable
import app.usecase3.SkuPurchaser
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.torritor.cyvezo.domain.model.exception.subscription.IllegalSubscriptionException
import com.torritor.cyvezo.domain.model.exception.subscription.RecoverableSubscriptionException
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.testApolloService

/**
 * On the premium start page a plan tap checks the trial promotion, then the agreement, and
 * only then buys the plan through Play; an agreement still to accept holds the purchase until the
 * page resumes.
 */
@RunWith(RobolectricTestRunner::class)
class GalreNexPagePresenterTest {
    /**
     * Started when the test instance is made, so each test gets its own server; tearDown shuts it
     * down.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    /**
     * calls keeps every view callback in order, so tests can assert exact sequences and awaitMain
     * can print the log on failure.
     */
    private val calls = mutableListOf<String>()
    private val bought = mutableListOf<String>()

    private val view = object : GalreNexView {
        override fun setLoggedIn(isLoggedIn: Boolean) { calls += "loggedIn=$isLoggedIn" }
        override fun showPremiumStatus(premiumStatus: PremiumStatus) { calls += "status" }
        override fun launchAgreement(version: String) { calls += "agreement $version" }
        override fun launchLogin() { calls += "login" }
        override fun navigateNext() { calls += "next" }
        override fun showRecoverableSubscriptionError(e: RecoverableSubscriptionException, immediately: Boolean) { calls += "recoverable" }
        override fun showIllegalSubscriptionError(e: IllegalSubscriptionException) { calls += "illegal" }
        override fun showSubscriptionConfirmation(subscription: SkuDisplayName) { calls += "confirm ${subscription.sku}" }
        override fun showCancelConfirmation(subscription: SkuDisplayName) { calls += "cancelTrial ${subscription.sku}" }
        override fun showNotice() { calls += "notice" }
        override fun showCancelSubscriptionSuccess() { calls += "completed" }
        override fun showPlanList() { calls += "plans" }
        override fun showContent() { calls += "content" }
        override fun hideContent() { calls += "progress" }
        override fun showError(throwable: Throwable) { calls += "error" }
        override fun openExternalSettings(externalSettingsItem: SettingLinkType) { calls += "open $externalSettingsItem" }
        override fun showAgreementCheckError() { calls += "agreementError" }
    }

    /**
     * Both agreement checks return agreementVersion; a non-null value means an agreement is
     * pending, and the same string is expected in the launchAgreement call.
     */
    private fun presenter(agreementVersion: String?) = GalreNexPagePresenter(
        object : PurchaseRestorer { override fun restorePurchases() = Completable.complete() },
        object : Releasable { override fun release() = Unit },
        object : ContentLoader {
            // A NORMAL account with an inactive, startable plan; start() is expected to report it
            // as a status call followed by loggedIn=false.
            override fun load(): Single<MyAccount> = Single.just(
                MyAccount(
                    emailAddress = null,
                    premiumStatus = PremiumStatus(
                        activeCourseId = null, canCancel = false, canStart = true, expiresAt = null, isActive = false,
                        isFirstMonthFree = false, premiumCourses = CourseList(emptyList()), willCancel = false,
                        platform = null, googlePaymentState = null, isTrialOngoing = false,
                    ),
                    userAccountType = MembershipTier.NORMAL,
                )
            )
        },
        object : SkuPurchaser {
            // fromAction adds the SKU only when the Completable is subscribed, so bought lists
            // purchases actually run, not just ones built.
            override fun purchase(sku: String): Completable = Completable.fromAction { bought += sku }
        },
        object : SchedulerProvider {
            // Trampoline runs work at once on the calling thread, so a purchase triggered by
            // onResume has finished when the next assert reads bought.
            override fun mainThread() = Schedulers.trampoline()
            override fun io() = Schedulers.trampoline()
        },
        testApolloService(server, ApolloStore(MemoryCacheFactory(1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver())),
        object : AgreementRepository {
            override suspend fun checkRequiredAgreementIfLoggedIn(): String? = agreementVersion
            override suspend fun checkRequiredAgreement(): String? = agreementVersion
            override suspend fun recordAgreement(version: String) = Unit
        },
    )

    private fun trialStatus(status: String) = server.enqueue(
        MockResponse().setHeader("Content-Type", "application/json").setBody(
            """{"data":{"userAccount":{"__typename":"UserAccount","databaseId":"u-1","premiumPlan":null,""" +
                """"premiumTrialPromotionInfo":{"id":"UFQ6MQ==","promotionFollowUpInfo":null,"status":"$status",""" +
                """"trialExpiresAt":null}}}}"""
        )
    )

    /**
     * Polls for up to five seconds, idling the main looper and sleeping 10 ms between checks; the
     * failure message includes calls, which shows how far the flow got.
     */
    private fun awaitMain(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached: $calls")
    }

    @Test
    fun anEligibleTrialIsConfirmedAndAPendingAgreementHoldsThePurchaseUntilResume() {
        val plan = SkuDisplayName("subscription.premium")
        val presenter = presenter(agreementVersion = "2026-01")
        presenter.attachView(view)
        presenter.start()
        assertEquals(listOf("status", "loggedIn=false"), calls)

        // Enqueued just before selectSubscription, whose tap sends the trial query that takes this
        // reply.
        trialStatus("ELIGIBLE")
        presenter.selectSubscription(plan)
        awaitMain { "confirm subscription.premium" in calls }

        presenter.subscribe(plan)
        awaitMain { "agreement 2026-01" in calls }
        // The pending agreement holds the purchase, so nothing has been bought yet.
        assertEquals(emptyList<String>(), bought)

        // Acceptance alone buys nothing; the held purchase runs on onResume, and its success call
        // is the last thing logged.
        presenter.onAgreementAccepted()
        presenter.onResume()
        assertEquals(listOf("subscription.premium"), bought)
        assertEquals("completed", calls.last())
    }

    @Test
    fun aDeclinedAgreementBuysNothingOnResume() {
        val plan = SkuDisplayName("subscription.premium.more")
        val presenter = presenter(agreementVersion = "2026-01")
        presenter.attachView(view)

        // A trial that is not eligible skips the confirmation, so selecting the plan leads
        // straight to the agreement.
        trialStatus("NOT_ELIGIBLE")
        presenter.selectSubscription(plan)
        awaitMain { "agreement 2026-01" in calls }

        // After a decline, the following resume must buy nothing.
        presenter.onAgreementDeclined()
        presenter.onResume()
        assertEquals(emptyList<String>(), bought)
    }
}
