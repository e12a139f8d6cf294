package jp.co.jalvozo.cyvezo.feature.purchase

import agreement.data.AgreementRepository
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.analytics3.SchedulerProvider
import app.billing2.BillingRepository
import app.catalog.PointsModel
import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import app.domain.usecase.LoadPointProductList
import app.model.purchase.BillingResult2
import app.model.sku.PointProduct
import app.model.sku.Sku
import app.purchase.PurchaseResult
import app.purchase.PurchaseStatus
import app.upgrade.VersionIntentFactory
import app.usecase2.BillingConnector
import app.usecase2.ProductDetailsFetcher
import app.usecase2.ProductSource
import app.usecase2.PurchaseRestorer
import app.usecase2.Releasable
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import dagger.hilt.internal.GeneratedComponentManager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import jp.co.jalvozo.cyvezo.feature.account.ScreenTestApp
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.testApolloService

/**
 * J72: the point shop shows the balance and the Play point products; buying a first-benefit
 * product goes through Play and then reads the home's first-benefit flag again (TopUncachable).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class)
class PointListFragmentTest {

    class HostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun generatedComponent(): Any = (application as ScreenTestApp).activityComponent()
    }

    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    private val product = PointProduct("point.first", "初回限定 100pt", "¥120", "JPY", 120_000_000, 100, 50, isFirstBenefit = true)

    private val billing = object : BillingRepository {
        override fun observePurchases(): Single<List<BillingResult2>> = Single.just(emptyList())
        override fun observeActivePurchases(): Single<List<BillingResult2>> = Single.just(emptyList())
        override suspend fun findProduct(sku: String): BillingResult2 = throw UnsupportedOperationException()
        override suspend fun queryPurchaseStatus(sku: String): Pair<BillingResult2?, PurchaseStatus?> = null to null
        override fun fetchPointProducts(pointProductList: List<PointProduct>): Single<List<PointProduct>> = Single.just(pointProductList)
        override fun queryProducts(skus: List<String>): Single<List<BillingResult2>> = Single.just(emptyList())
        override suspend fun migratePlan(from: Sku, to: Sku): BillingResult2 = throw UnsupportedOperationException()
        override suspend fun consumePurchase(purchaseToken: String) = Unit
        override fun restorePurchases(): Completable = Completable.complete()
        override fun disconnect() = Unit
    }

    @Test
    fun showsBalanceAndProductsAndBuysAFirstBenefitProduct() {
        val bought = mutableListOf<String>()
        val presenter = PointListPresenter(
            object : PurchaseRestorer { override fun restorePurchases() = Completable.complete() },
            object : Releasable { override fun release() = Unit },
            object : ProductSource {
                override fun observeProducts(): Observable<PointsModel> = Observable.just(PointsModel(bonus = 30, bought = 200, total = 230))
            },
            LoadPointProductList(
                object : app.billing2.ProductSource {
                    override fun observeProducts() = Single.just(listOf(product))
                },
                billing,
            ),
            object : ProductDetailsFetcher {
                override suspend fun fetchDetails(sku: String): PurchaseResult {
                    bought += sku
                    return PurchaseResult.Succeed(isPurchased = true)
                }
            },
            object : BillingConnector {
                override suspend fun connect() = Unit
                override fun loadSkus(skus: List<String>): Completable = Completable.complete()
            },
            object : SchedulerProvider {
                override fun mainThread() = Schedulers.trampoline()
                override fun io() = Schedulers.trampoline()
            },
            Dispatchers.Unconfined,
            testApolloService(server, ApolloStore(MemoryCacheFactory(1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver())),
            object : AgreementRepository {
                override suspend fun checkRequiredAgreementIfLoggedIn(): String? = null
                override suspend fun checkRequiredAgreement(): String? = null
                override suspend fun recordAgreement(version: String) = Unit
            },
        )
        val app = RuntimeEnvironment.getApplication() as ScreenTestApp
        app.injectFragment = { fragment ->
            PointListFragmentMembersInjector.injectActions(fragment as PointListFragment, presenter)
            PointListFragmentMembersInjector.injectObserver(fragment, object : VersionIntentFactory {
                override fun createUpdateIntent(context: Context, version: String) = Intent()
                override fun createReleaseNotesIntent(context: Context, version: String) = Intent()
            })
        }
        server.enqueue(
            MockResponse().setHeader("Content-Type", "application/json")
                .setBody("""{"data":{"userAccount":{"__typename":"UserAccount","databaseId":"u-1","isFirstBenefitAvailable":false}}}""")
        )

        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = PointListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val view = fragment.requireView()
        assertEquals("保有ポイント 230 pt（購入 200 pt / ボーナス 30 pt）", view.findViewById<TextView>(R.id.pointsText)!!.text.toString())
        val row = view.findViewById<LinearLayout>(R.id.productsContainer)!!.getChildAt(0)
        assertEquals("初回限定 100pt", row.findViewById<TextView>(R.id.productTitle)!!.text.toString())

        row.findViewById<Button>(R.id.purchaseButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!

        assertEquals(listOf("point.first"), bought)
        assertEquals("TopUncachable", request.getHeader("X-APOLLO-OPERATION-NAME"))
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("150 ポイントを獲得しました", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }
}
