/*
 * Drives PremiumViewModel on Robolectric against a MockWebServer that answers the trial-promotion
 * GraphQL query. The account is supplied as a Single, and the agreement checks are stubbed to
 * report nothing pending. Each test enqueues one trial-status reply before it builds the view
 * model, so the reply is waiting whenever the view model asks. Results are posted back to the main
 * looper, so the tests poll with awaitMain. They start collecting the one-shot event flows on the
 * main dispatcher before they wait.
 */
package com.torritor.cyvezo.presentation.premium.view

import account2.CourseList
import account2.MembershipTier
import account2.MyAccount
import account2.PremiumStatus
import agreement.data.AgreementRepository
import androidx.lifecycle.SavedStateHandle
import app.account.usecase.ContentLoader
import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import io.reactivex.Single
import java.io.IOException
import jp.co.jalvozo.cyvezo.domain.model.exception.NetworkException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.testApolloService

/**
 * The Premium tab host picks its page from the account and the trial status: a member gets
 * the premium top, anyone else the paywall; an eligible trial queues the thanks page; no network
 * gives the offline top.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumViewModelTest {
    /**
     * A fresh server per test, started in setUp and shut down in tearDown, so a reply left unread
     * by one test never answers the next.
     */
    private lateinit var server: MockWebServer

    @Before
    fun setUp() {
        server = MockWebServer()
        server.start()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * Accounts differ only in their tier: the premium status is always inactive and startable, so
     * userAccountType alone separates the member case from the free user.
     */
    private fun account(tier: MembershipTier) = MyAccount(
        emailAddress = null,
        premiumStatus = PremiumStatus(
            activeCourseId = null, canCancel = false, canStart = true, expiresAt = null, isActive = false,
            isFirstMonthFree = false, premiumCourses = CourseList(emptyList()), willCancel = false,
            platform = null, googlePaymentState = null, isTrialOngoing = false,
        ),
        userAccountType = tier,
    )

    /**
     * Queues one GraphQL reply whose premiumTrialPromotionInfo.status is the given string, such as
     * ELIGIBLE or NOT_ELIGIBLE; MockWebServer hands it to the next request, whatever its path.
     */
    private fun trialStatus(status: String) = server.enqueue(
        MockResponse().setHeader("Content-Type", "application/json").setBody(
            """{"data":{"userAccount":{"__typename":"UserAccount","databaseId":"u-1","premiumPlan":null,""" +
                """"premiumTrialPromotionInfo":{"id":"UFQ6MQ==","promotionFollowUpInfo":null,"status":"$status",""" +
                """"trialExpiresAt":null}}}}"""
        )
    )

    /**
     * Each view model gets its own in-memory Apollo cache of 1024 * 1024 bytes, so nothing cached
     * in one test can answer a query in another.
     */
    private fun viewModel(account: Single<MyAccount>): PremiumViewModel {
        val store = ApolloStore(MemoryCacheFactory(1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver())
        return PremiumViewModel(
            loadMyAccount = object : ContentLoader {
                override fun load(): Single<MyAccount> = account
            },
            apolloService = testApolloService(server, store),
            agreementRepository = object : AgreementRepository {
                override suspend fun checkRequiredAgreementIfLoggedIn(): String? = null
                override suspend fun checkRequiredAgreement(): String? = null
                override suspend fun recordAgreement(version: String) = Unit
            },
            ioDispatcher = Dispatchers.IO,
            savedStateHandle = SavedStateHandle(),
        )
    }

    /**
     * Polls for up to five seconds: each pass runs the main looper's queued work, checks the
     * condition, then sleeps 10 ms so IO-dispatcher work can post back; if time runs out it fails
     * with an AssertionError.
     */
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
    fun aMemberGetsThePremiumTop() {
        trialStatus("NOT_ELIGIBLE")
        val viewModel = viewModel(Single.just(account(MembershipTier.PREMIUM)))
        // Initialized is the value before the account is handled, so waiting for any other value
        // keeps the assert from reading too early.
        awaitMain { viewModel.pageStateFlow.value != PremiumPage.Initialized }
        assertEquals(PremiumPage.PremiumTop, viewModel.pageStateFlow.value)
    }

    @Test
    fun aFreeUserEligibleForTheTrialGetsThePaywallAndOneThanksEvent() {
        trialStatus("ELIGIBLE")
        val viewModel = viewModel(Single.just(account(MembershipTier.NORMAL)))
        val thanks = mutableListOf<Unit>()
        // The collector starts before the page loads, so a thanks event sent during loading is not
        // missed.
        CoroutineScope(Dispatchers.Main).launch { viewModel.thanksEvents.collect { thanks += it } }
        awaitMain { viewModel.pageStateFlow.value != PremiumPage.Initialized }
        assertEquals(PremiumPage.StartPage, viewModel.pageStateFlow.value)

        viewModel.reloadIfNeeded()
        awaitMain { thanks.isNotEmpty() }
        // A second reload after the event arrived must not queue another thanks page: after
        // idling, the list must still hold exactly one.
        viewModel.reloadIfNeeded()
        ShadowLooper.idleMainLooper()
        assertEquals(1, thanks.size)
    }

    @Test
    fun noNetworkGivesTheOfflineTopAndAnError() {
        trialStatus("NOT_ELIGIBLE")
        // A failed account load with an IOException stands for no network; it is expected to
        // surface as a NetworkException on errorEvents, with the page set to OfflineTop.
        val viewModel = viewModel(Single.error(IOException("offline")))
        val errors = mutableListOf<Throwable>()
        CoroutineScope(Dispatchers.Main).launch { viewModel.errorEvents.collect { errors += it } }
        awaitMain { errors.isNotEmpty() }
        assertEquals(PremiumPage.OfflineTop, viewModel.pageStateFlow.value)
        assertTrue(errors.single() is NetworkException)
    }
}
