package jp.co.jalvozo.cyvezo.feature.purchase

import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.ViewModelProvider
import app.analytics.event.AnalyticsEvent2
import app.analytics.event.EventListener
import app.analytics.event.VideoRewardUsed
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
import app.graphql2.OperationNameInterceptor
import app.graphql2.withCustomScalarAdapters
import app.purchase4.PurchaseResult
import app.purchase4.PurchaseResultViewModel
import app.repository3.PurchaseRepository
import app.usecase2.ProductFetcher
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo.cache.normalized.apolloStore
import com.apollographql.apollo.cache.normalized.store
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import com.torritor.cyvezo.domain.model.id.EpisodeId
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import io.reactivex.Single
import io.reactivex.observers.TestObserver
import java.lang.reflect.Proxy
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import jp.co.jalvozo.cyvezo.feature.purchase.databinding.FragmentRewardedAdWaitingDialogBinding
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onCompletion
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import product.ProductInfo
import stub.server.StubServer

/**
 * J71: after a rewarded ad, the waiting modal's view model asks the server every 2 s whether the
 * episode is readable by video reward; once the ad network's reward has landed, the purchase
 * closes with a video-reward result, the rental is recorded, and the modal goes with it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PurchaseFragmentTest.TestApp::class)
class RewardedAdWaitingDialogFragmentTest {
    private val http = StubServer.start(0)
    private val base = "http://127.0.0.1:${http.address.port}/"
    private val polls = CopyOnWriteArrayList<Long>()
    @Volatile private var answered = 0
    private val client = ApolloClient.Builder()
        .serverUrl("${base}api/v1/graphql")
        .withCustomScalarAdapters()
        .addInterceptor(OperationNameInterceptor())
        .addInterceptor(object : ApolloInterceptor {
            override fun <D : Operation.Data> intercept(request: ApolloRequest<D>, chain: ApolloInterceptorChain) =
                if (request.operation.name() != "PurchaseModalWaitingEpisodeAvailableByVideoReward") chain.proceed(request)
                else chain.proceed(request.also { polls += SystemClock.uptimeMillis() }).onCompletion { answered++ }
        })
        .store(ApolloStore(MemoryCacheFactory(1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver()))
        .build()
    private val recorded = mutableListOf<ProductInfo>()
    private val events = mutableListOf<AnalyticsEvent2>()

    @After
    fun tearDown() {
        client.close()
        http.stop(0)
    }

    private inline fun <reified T> fake(vararg answers: Pair<String, () -> Any?>): T {
        val map = answers.toMap()
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            map[m.name]?.invoke() ?: throw UnsupportedOperationException(m.name)
        } as T
    }

    private fun viewModel(product: Product) = PurchaseDialogViewModel(
        product,
        fake<app.billing2.PurchaseRepository>("restorePurchases" to { Vouchers(PointsModel(total = 0), EventTicketModel(0)) }),
        object : ProductFetcher {
            override fun fetchProduct(productId: product.ProductId): Single<ProductInfo> = Single.never()
        },
        MissionEventUseCase(fake<MissionRepository>("isMissionFeatureEnabled" to { false }), fake()),
        Dispatchers.IO,
        ApolloServiceImpl(client, client.apolloStore),
        fake<PurchaseRepository>("recordPurchase" to { Unit }).let { port ->
            object : PurchaseRepository by port {
                override fun recordPurchase(purchaseResult: ProductInfo) { recorded += purchaseResult }
            }
        },
        fake(),
        fake(),
        fake<SyncStatus>("observeActive" to { flowOf(false) }),
        fake(),
    )

    private fun idleUntil(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        error("timed out")
    }

    /**
     * Waits until the last poll is answered and its answer handled: the next poll then waits on the
     * main looper, the last task due there. Returns when it is due, on the looper's clock. (An idle
     * looper moves its clock a frame on while the answer is on its way.)
     */
    private fun nextPollDue(): Long {
        val looper = shadowOf(Looper.getMainLooper())
        idleUntil { answered == polls.size && looper.lastScheduledTaskTime.toMillis() >= polls.last() + 2000 }
        val due = looper.lastScheduledTaskTime.toMillis()
        assertTrue(due - SystemClock.uptimeMillis() <= 2000)
        return due
    }

    private fun advanceTo(time: Long) =
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(time - SystemClock.uptimeMillis()))

    private val product = Product(EpisodeId("2100106"), "第6話", PurchaseInfoModel(false, false, true, false, 50L), null)
    private lateinit var activity: PurchaseFragmentTest.HostActivity
    private lateinit var purchase: PurchaseFragment
    private lateinit var results: TestObserver<PurchaseResult>

    /** Opens the purchase for [product], shows the waiting modal and starts the wait; returns once the first poll is sent. */
    private fun startWaiting() {
        val controller = Robolectric.buildActivity(PurchaseFragmentTest.HostActivity::class.java)
        activity = controller.get()
        val fragmentComponent = object : FragmentComponent, GeneratedComponent, PurchaseFragmentInjector,
            DralaTecEnableSheetInjector, DefaultViewModelFactories.FragmentEntryPoint {
            override fun inject(fragment: PurchaseFragment) {
                PurchaseFragmentMembersInjector.injectRecorder(fragment, object : EventListener {
                    override fun onEvent(event: AnalyticsEvent2) { events += event }
                })
                PurchaseFragmentMembersInjector.injectFactory(fragment) { viewModel(it) }
            }
            override fun inject(bottomSheetfragment: RewardedAdWaitingDialogFragment) = Unit
            override fun getHiltInternalFactoryFactory() =
                DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(emptyMap(), fake())
        }
        activity.component = object : FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
            override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                override fun fragment(fragment: androidx.fragment.app.Fragment) = this
                override fun build(): FragmentComponent = fragmentComponent
            }
        }
        controller.setup()
        results = ViewModelProvider(activity)[PurchaseResultViewModel::class.java].results.test()
        purchase = PurchaseFragment().apply { arguments = PurchaseFragmentArgs(product).toBundle() }
        activity.supportFragmentManager.beginTransaction().add(purchase, "purchase").commitNow()
        val viewModel = ViewModelProvider(purchase)[PurchaseDialogViewModel::class.java]
        idleUntil { viewModel.purchaseTicketInfo.value != null }
        // Shown where the purchase fragment hosts its dialogs.
        RewardedAdWaitingDialogFragment.show(purchase.childFragmentManager)

        // After the rewarded ad, as the confirm screen would start it (nothing in the checkout does).
        viewModel.waitForVideoReward()
        idleUntil { polls.size == 1 }
    }

    @Test
    fun pollsEveryTwoSecondsUntilTheRewardMakesTheEpisodeReadable() {
        startWaiting()
        val sheet = purchase.childFragmentManager.findFragmentByTag("PurchaseDialogFragment")!!
        val second = nextPollDue()
        advanceTo(second - 1)
        assertEquals(1, polls.size)
        advanceTo(second)
        idleUntil { polls.size == 2 }
        results.assertNoValues()
        val waiting = purchase.childFragmentManager.findFragmentByTag("RewardedAdWaitingDialogFragment")!!
        assertTrue(waiting.isAdded)

        // The ad network's reward callback reaches the server once the second poll is answered; the next poll sees the rental.
        val third = nextPollDue()
        val reward = URL("${base}stub/video_reward/2100106").openConnection() as HttpURLConnection
        reward.requestMethod = "POST"
        assertEquals(200, reward.responseCode)
        advanceTo(third)
        idleUntil { results.values().isNotEmpty() }

        assertEquals(listOf(second, third), polls.drop(1))
        results.assertValues(PurchaseResult.Purchased(product, PurchasedType.VideoReward))
        assertTrue(recorded.single().purchaseInfo!!.hasPurchasedViaVideoReward)
        assertTrue(events.single() is VideoRewardUsed)
        idleUntil { !sheet.isAdded && !waiting.isAdded }
        assertNull(activity.supportFragmentManager.findFragmentByTag("purchase"))
    }

    /** The modal's cancel button ends the purchase as cancelled, and the polling ends with it. */
    @Test
    fun cancellingTheWaitEndsThePurchaseAndItsPolling() {
        startWaiting()
        nextPollDue()
        val waiting = purchase.childFragmentManager.findFragmentByTag("RewardedAdWaitingDialogFragment")!!

        FragmentRewardedAdWaitingDialogBinding.bind(waiting.requireView()).cancelButton.performClick()
        idleUntil { results.values().isNotEmpty() && !purchase.isAdded && answered == polls.size }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000))
        Thread.sleep(100)

        results.assertValues(PurchaseResult.Canceled(product))
        assertEquals(1, polls.size)
    }
}
