/*
 * Drives the purchase dialog's view model against a local MockWebServer that answers one GraphQL
 * request. Every other collaborator is a reflective proxy that answers only the methods it names.
 * The test attaches a hand-driven lifecycle owner and a navigator that records each UI event, then
 * moves the owner to RESUMED. It pumps the main looper until the ticket state appears, then checks
 * the point, ticket and series states. Last, it buys with points through a product fetcher that
 * always fails and checks the events sent and that no purchase was recorded.
 */
package jp.co.jalvozo.cyvezo.feature.purchase

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import api.error.ApiError
import app.billing2.MissionRepository
import app.billing2.SyncStatus
import app.catalog.PointsModel
import app.catalog.PurchaseInfoModel
import app.common.strings.EventTicketModel
import app.common.strings.Vouchers
import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import app.domain.usecase.MissionEventUseCase
import app.graphql2.ApolloServiceImpl
import app.graphql2.withCustomScalarAdapters
import app.repository3.PurchaseRepository
import app.usecase2.ProductFetcher
import app.viewmodel2.Navigator2
import product.ProductId
import product.ProductInfo
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo.cache.normalized.apolloStore
import com.apollographql.apollo.cache.normalized.store
import com.torritor.cyvezo.domain.model.exception.ApiException
import com.torritor.cyvezo.domain.model.id.EpisodeId
import io.reactivex.Single
import java.lang.reflect.Proxy
import jp.co.jalvozo.cyvezo.core.purchase.PurchaseErrorType
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The purchase dialog builds its point and ticket states from the vouchers and the
 * PurchaseModal response; a point purchase the server refuses shows the shortage error and records
 * no purchase, so the episode stays locked.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseDialogViewModelTest {
    /**
     * The server starts when the test instance is created, so its URL exists before the client
     * below is built. JUnit creates a new instance for each test method, so each test gets its own
     * server and cache.
     */
    private val server = MockWebServer().apply { start() }
    /**
     * The store is a 1 MiB in-memory normalized cache keyed by the app's own key generator and
     * resolver. The view model's queries therefore read and write records the same way they do in
     * the app.
     */
    private val client = ApolloClient.Builder()
        .serverUrl(server.url("/api/v1/graphql").toString())
        .withCustomScalarAdapters()
        .store(ApolloStore(MemoryCacheFactory(1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver()))
        .build()
    /**
     * Filled by the fake purchase repository, and stays empty unless recordPurchase is called.
     */
    private val recorded = mutableListOf<Any>()
    /**
     * Every UI event the view model hands to the navigator, in the order it was sent.
     */
    private val events = mutableListOf<PurchaseDialogViewModel.UiEvent>()

    @After
    fun tearDown() {
        client.close()
        server.shutdown()
    }

    /**
     * Returns a dynamic proxy of interface T that looks up each call by method name in answers; a
     * name that is not listed throws UnsupportedOperationException with that name. A lambda that
     * returns null throws as well, because the elvis operator treats it like a missing entry. That
     * is why recordPurchase's lambda returns Unit. Overloads that share a name share one answer.
     */
    private inline fun <reified T> fake(vararg answers: Pair<String, () -> Any?>): T {
        val map = answers.toMap()
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            map[m.name]?.invoke() ?: throw UnsupportedOperationException(m.name)
        } as T
    }

    /**
     * Each try runs the queued main-looper tasks and then checks done. Between tries it sleeps 20
     * ms so work on other threads, such as the HTTP call and Dispatchers.IO, can post its results.
     * After 250 tries it returns without failing and leaves the assertions to report the state.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun statesComeFromTheModalAndARefusedPointPurchaseKeepsTheEpisodeLocked() {
        // The only queued answer, and MockWebServer serves queued answers in order. It gives the
        // series title 作品, mylisted true and an eventTicketCount of 0.
        server.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody(
            """{"data":{"userAccount":{"__typename":"UserAccount","databaseId":"u1","isSpecialOfferAvailable":false,""" +
                """"nextLoginBonus":null,"eventTicketCount":0,"isLoggedIn":true,"signUpBonusPointForApp":0},""" +
                """"episode":{"id":"E1","purchaseInfo":{"purchasableViaVideoReward":false},"series":{"databaseId":"10",""" +
                """"title":"作品","ticket":{"chargeSeconds":3600,"chargedAt":"2026-12-15T10:00:00+09:00","isCharged":true,""" +
                """"readableSeconds":0,"unlimitedChargeEndAt":null},"isReadEpisodeVideoRewardAvailable":true,"mylisted":true}}}}"""
        ))
        // With the 30 points the vouchers report, the expected CanNotPurchase(-20) is 30 − 50,
        // using the 50L given here.
        val product = Product(
            EpisodeId("1"), "第1話",
            PurchaseInfoModel(false, false, true, false, 50L, purchasableViaTicket = true),
            null
        )
        // Collaborators built with fake() and no answers throw on any call, so the test also fails
        // if the view model reaches them on this path.
        val vm = PurchaseDialogViewModel(
            product = product,
            vouchersRepository = fake<app.billing2.PurchaseRepository>(
                "restorePurchases" to { Vouchers(PointsModel(total = 30), EventTicketModel(0)) }
            ),
            purchaseProduct = object : ProductFetcher {
                // Every point purchase fails with code FAILED_TO_USE_POINT. The test expects this
                // to reach the navigator as a PointShortage error dialog carrying the server's
                // message unchanged.
                override fun fetchProduct(productId: ProductId): Single<ProductInfo> =
                    Single.error(ApiException(ApiError("FAILED_TO_USE_POINT", "ポイントが不足しています")))
            },
            missionEventUseCase = MissionEventUseCase(fake<MissionRepository>("isMissionFeatureEnabled" to { false }), fake()),
            defaultDispatcher = Dispatchers.IO,
            apolloService = ApolloServiceImpl(client, client.apolloStore),
            purchaseRepository = fake<PurchaseRepository>("recordPurchase" to { recorded += "purchase"; Unit }),
            addSeriesToMyList = fake(),
            removeSeriesFromMyList = fake(),
            signUpPromotionRepository = fake<SyncStatus>("observeActive" to { flowOf(false) }),
            eventTracker = fake(),
        )
        // The registry starts at INITIALIZED, so nothing the view model ties to the lifecycle runs
        // until the state is set to RESUMED below.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        vm.setup(owner, object : Navigator2<PurchaseDialogViewModel.UiEvent> {
            override fun navigateTo(destination: PurchaseDialogViewModel.UiEvent) { events += destination }
        })
        owner.registry.currentState = Lifecycle.State.RESUMED
        // The ticket state is checked as the last one to fill. Once it is non-null, the GraphQL
        // response and the vouchers have both been applied.
        idleUntil { vm.purchaseTicketInfo.value != null }

        assertEquals(PurchaseAvailability.CanNotPurchase(-20), vm.purchaseAction.value)
        // Both the vouchers (EventTicketModel(0)) and the response (eventTicketCount 0) report no
        // event tickets.
        assertEquals(TicketState.NoEventTicket, vm.purchaseTicketInfo.value)
        assertEquals("作品", vm.state.value?.title)
        assertEquals(true, vm.state.value?.mylisted)

        vm.purchaseViaPoint()
        // The first event is Ready from the setup, so a second event means the purchase attempt
        // has ended.
        idleUntil { events.size > 1 }
        assertEquals(
            listOf(
                PurchaseDialogViewModel.UiEvent.Ready,
                PurchaseDialogViewModel.UiEvent.ErrorDialog(PurchaseErrorType.PointShortage, "ポイントが不足しています"),
            ),
            events
        )
        // No call reached recordPurchase, so the refused purchase leaves the episode unbought.
        assertEquals(emptyList<Any>(), recorded)
    }
}
