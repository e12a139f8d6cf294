package jp.co.jalvozo.cyvezo.feature.purchase

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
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
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo.cache.normalized.apolloStore
import com.apollographql.apollo.cache.normalized.store
import com.torritor.cyvezo.domain.model.exception.ApiException
import com.torritor.cyvezo.domain.model.id.EpisodeId
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import io.reactivex.Single
import java.lang.reflect.Proxy
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J70 as a screen: the purchase fragment opens its bottom sheet, whose child graph starts at the
 * confirm screen; once the modal data is in, only the routes it allows are offered (a charged
 * series ticket, and a point purchase that is shown but disabled for lack of points).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PurchaseFragmentTest.TestApp::class)
class PurchaseFragmentTest {
    private val server = MockWebServer().apply { start() }
    private val client = ApolloClient.Builder()
        .serverUrl(server.url("/api/v1/graphql").toString())
        .withCustomScalarAdapters()
        .store(ApolloStore(MemoryCacheFactory(1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver()))
        .build()

    /** Answers Hilt's application-level flag lookup as the app's component would. */
    class TestApp : Application(), GeneratedComponentManager<Any> {
        override fun generatedComponent(): Any = object : FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
            override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
        }
    }

    /** Stands where the app's Hilt activity stands: it hands fragments their component. */
    class HostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
        lateinit var component: Any
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
            super.onCreate(savedInstanceState)
        }
        override fun generatedComponent(): Any = component
    }

    @After
    fun tearDown() {
        client.close()
        server.shutdown()
    }

    private inline fun <reified T> fake(vararg answers: Pair<String, () -> Any?>): T {
        val map = answers.toMap()
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            map[m.name]?.invoke() ?: throw UnsupportedOperationException(m.name)
        } as T
    }

    private fun viewModel(product: Product) = PurchaseDialogViewModel(
        product,
        fake<app.billing2.PurchaseRepository>("restorePurchases" to { Vouchers(PointsModel(total = 30), EventTicketModel(0)) }),
        object : ProductFetcher {
            override fun fetchProduct(productId: product.ProductId): Single<product.ProductInfo> =
                Single.error(ApiException(ApiError("FAILED_TO_USE_POINT", "不足")))
        },
        MissionEventUseCase(fake<MissionRepository>("isMissionFeatureEnabled" to { false }), fake()),
        Dispatchers.IO,
        ApolloServiceImpl(client, client.apolloStore),
        fake<PurchaseRepository>(),
        fake(),
        fake(),
        fake<SyncStatus>("observeActive" to { flowOf(false) }),
        fake(),
    )

    @Test
    fun confirmScreenOffersTheRoutesTheModalAllows() {
        server.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody(
            """{"data":{"userAccount":{"__typename":"UserAccount","databaseId":"u1","isSpecialOfferAvailable":false,""" +
                """"nextLoginBonus":null,"eventTicketCount":0,"isLoggedIn":true,"signUpBonusPointForApp":0},""" +
                """"episode":{"id":"E1","purchaseInfo":{"purchasableViaVideoReward":false},"series":{"databaseId":"10",""" +
                """"title":"作品","ticket":{"chargeSeconds":3600,"chargedAt":"2026-12-15T10:00:00+09:00","isCharged":true,""" +
                """"readableSeconds":0,"unlimitedChargeEndAt":null},"isReadEpisodeVideoRewardAvailable":true,"mylisted":false}}}}"""
        ))
        val product = Product(EpisodeId("1"), "第1話", PurchaseInfoModel(false, false, true, false, 50L, purchasableViaTicket = true), null)
        val controller = Robolectric.buildActivity(HostActivity::class.java)
        val activity = controller.get()
        val fragmentComponent = object : FragmentComponent, GeneratedComponent, PurchaseFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint {
            override fun inject(fragment: PurchaseFragment) {
                PurchaseFragmentMembersInjector.injectRecorder(fragment, fake())
                PurchaseFragmentMembersInjector.injectFactory(fragment) { viewModel(it) }
            }
            override fun getHiltInternalFactoryFactory() =
                DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(emptyMap(), fake())
        }
        activity.component = object : FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
            override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                override fun fragment(fragment: androidx.fragment.app.Fragment) = this
                override fun build(): FragmentComponent = fragmentComponent
            }
        }
        controller.create().start()
        activity.supportFragmentManager.beginTransaction()
            .add(PurchaseFragment().apply { arguments = PurchaseFragmentArgs(product).toBundle() }, "purchase")
            .commitNow()
        controller.resume()

        var confirm: View? = null
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = activity.supportFragmentManager.findFragmentByTag("purchase")
                ?.childFragmentManager?.findFragmentByTag("PurchaseDialogFragment")
            val host = dialog?.childFragmentManager?.findFragmentById(R.id.purchase_content_container) as? NavHostFragment
            confirm = host?.childFragmentManager?.fragments?.firstOrNull()?.view
            if (confirm?.findViewById<TextView>(R.id.purchase_series_title)?.text?.isNotEmpty() == true &&
                confirm.findViewById<View>(R.id.purchase_via_series_ticket_button)?.isVisible == true
            ) break
            Thread.sleep(20)
        }
        val screen = checkNotNull(confirm)
        assertEquals("作品", screen.requireViewById<TextView>(R.id.purchase_series_title).text.toString())
        assertEquals(View.VISIBLE, screen.requireViewById<View>(R.id.purchase_via_series_ticket_button).visibility)
        assertEquals(View.GONE, screen.requireViewById<View>(R.id.purchase_via_event_ticket_button).visibility)
        assertEquals(false, screen.requireViewById<View>(R.id.purchase_via_point_button).isEnabled)
        assertEquals("ポイントが 20 pt 不足しています", screen.requireViewById<TextView>(R.id.purchase_point_status).text.toString())
    }
}
