package com.torritor.cyvezo.presentation.premium.view

import account2.CourseList
import account2.FreeDuration
import account2.MembershipTier
import account2.MyAccount
import account2.PremiumCourse
import account2.PremiumCourseName
import account2.PremiumStatus
import account2.SubscriptionPlan
import agreement.data.AgreementRepository
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.IdRes2
import app.account.usecase.ContentLoader
import app.analytics3.SchedulerProvider
import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import app.navigation.GalreNexNavigatorImpl
import app.premium.GalreNexFragment
import app.premium.PremiumPlanView
import app.ui.thanks.ThanksPageFragment
import app.upgrade.VersionIntentFactory
import app.usecase2.PurchaseRestorer
import app.usecase2.Releasable
import app.usecase3.SkuPurchaser
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import dagger.hilt.internal.GeneratedComponentManager
import galrenex.GalreNexPagePresenter
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import jp.co.jalvozo.cyvezo.feature.account.ScreenTestApp
import jp.co.jalvozo.cyvezo.feature.premium.PremiumViewIds
import kotlinx.coroutines.Dispatchers
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import share.presenter.SharePresenterImpl
import testing.testApolloService
import ui.navigation.TabNavigator

/**
 * J75/J76: a free member's Premium tab shows the paywall (GalreNexFragment) with the plans; buying
 * the first plan goes through Play and the tab then shows the thanks page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class)
class PremiumFragmentTest {

    class HostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun generatedComponent(): Any = (application as ScreenTestApp).activityComponent()
    }

    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    private fun course(plan: SubscriptionPlan) = PremiumCourse(
        plan, PremiumCourseName(plan.name), FreeDuration("1 month"), 100, 980, emptyList(), emptyList(),
    )

    private val freeMember = object : ContentLoader {
        override fun load(): Single<MyAccount> = Single.just(
            MyAccount(
                emailAddress = null,
                premiumStatus = PremiumStatus(
                    activeCourseId = null, canCancel = false, canStart = true, expiresAt = null, isActive = false,
                    isFirstMonthFree = false,
                    premiumCourses = CourseList(listOf(course(SubscriptionPlan.Premium), course(SubscriptionPlan.PremiumMore))),
                    willCancel = false, platform = null, googlePaymentState = null, isTrialOngoing = false,
                ),
                userAccountType = MembershipTier.NORMAL,
            )
        )
    }

    private val noAgreement = object : AgreementRepository {
        override suspend fun checkRequiredAgreementIfLoggedIn(): String? = null
        override suspend fun checkRequiredAgreement(): String? = null
        override suspend fun recordAgreement(version: String) = Unit
    }

    private val intents = object : VersionIntentFactory {
        override fun createUpdateIntent(context: Context, version: String) = Intent()
        override fun createReleaseNotesIntent(context: Context, version: String) = Intent()
    }

    private fun awaitMain(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }

    @Test
    fun aFreeMemberSeesThePlansBuysOneAndGetsTheThanksPage() {
        val bought = mutableListOf<String>()
        val apollo = testApolloService(server, ApolloStore(MemoryCacheFactory(1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver()))
        repeat(2) {
            server.enqueue(
                MockResponse().setHeader("Content-Type", "application/json").setBody(
                    """{"data":{"userAccount":{"__typename":"UserAccount","databaseId":"u-1","premiumPlan":null,""" +
                        """"premiumTrialPromotionInfo":{"id":"UFQ6MQ==","promotionFollowUpInfo":null,"status":"EXPIRED",""" +
                        """"trialExpiresAt":null}}}}"""
                )
            )
        }
        val app = RuntimeEnvironment.getApplication() as ScreenTestApp
        app.viewModels = mapOf(
            PremiumViewModel::class.java to { handle -> PremiumViewModel(freeMember, apollo, noAgreement, Dispatchers.Unconfined, handle) },
        )
        app.injectFragment = { fragment ->
            when (fragment) {
                is PremiumFragment -> PremiumFragmentFieldInjector.injectSecondaryDependency(fragment, intents)
                is GalreNexFragment -> {
                    fragment.presenter = GalreNexPagePresenter(
                        object : PurchaseRestorer { override fun restorePurchases() = Completable.complete() },
                        object : Releasable { override fun release() = Unit },
                        freeMember,
                        object : SkuPurchaser {
                            override fun purchase(sku: String): Completable = Completable.fromAction { bought += sku }
                        },
                        object : SchedulerProvider {
                            override fun mainThread() = Schedulers.trampoline()
                            override fun io() = Schedulers.trampoline()
                        },
                        apollo,
                        noAgreement,
                    )
                    fragment.navigator = GalreNexNavigatorImpl()
                    fragment.agreementNavigator = intents
                }
                is ThanksPageFragment -> {
                    fragment.presenter = SharePresenterImpl()
                    fragment.topNavigator = object : TabNavigator {
                        override fun navigateToTab(fragment: Fragment, tab: TabNavigator.TabType, clearTask: Boolean) = Unit
                    }
                }
            }
        }
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        Navigation.setViewNavController(activity.findViewById<View>(android.R.id.content)!!, NavController(activity))
        val tab = PremiumFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()

        fun child() = tab.childFragmentManager.findFragmentById(PremiumViewIds.container)
        awaitMain { (child() as? GalreNexFragment)?.takeIf { it.view != null }?.viewPager?.childCount == 2 }
        val plans = (child() as GalreNexFragment).viewPager
        assertEquals(View.VISIBLE, (plans.getChildAt(0) as PremiumPlanView).visibility)

        plans.getChildAt(0).findViewById<Button>(IdRes2.purchase_button)!!.performClick()
        awaitMain { child() is ThanksPageFragment }
        assertEquals(listOf("subscription.premium.more"), bought)
    }
}
