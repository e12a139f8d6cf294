/*
 * Runs VolumeDetailViewModel over a real repository and Retrofit against a MockWebServer, with
 * trampoline schedulers, so the fetch and every purchase update complete on the test thread before
 * the next line runs. The attached view appends each detail it is shown, so the count of entries
 * reveals each refresh. A PublishSubject plays the purchase stream and emits only what the test
 * pushes to it.
 */
package jp.co.jalvozo.cyvezo.feature.volume

import app.analytics3.SchedulerProvider
import app.catalog.ResponseVolumeDetailModel
import app.di3.GsonProvider
import app.navigation.VolumeDetailNavigatorImpl
import app.network.api.VolumeDetailApi
import app.repository.VolumeDetailRepository
import app.usecase2.PurchaseStream
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import product.ProductInfo
import com.torritor.cyvezo.domain.model.id.VolumeId
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class VolumeDetailViewModelTest {

    /**
     * The server starts when the test instance is created; JUnit makes a new instance per test,
     * and tearDown shuts it down.
     */
    private val server = MockWebServer().apply { start() }

    /**
     * Volume v1 is not yet purchased, priced 500, with one content entry spanning pages 1 to 20.
     */
    private val body = """
        {"author":{"id":"a1","name":"Author"},
         "contents":[{"end_at":20,"start_at":1,"title":"Chapter 1"}],
         "latest_volumes":{"has_more":false,"volumes":[]},
         "magazine_label":null,
         "series":{"description":null,"id":"s1","series_sub_thumbnail":{
            "horizontal_with_logo_uri_template":null,"horizontal_without_logo_uri_template":null,
            "square_with_logo_uri_template":null,"square_without_logo_uri_template":null,
            "vertical_with_logo_uri_template":null,"vertical_without_logo_uri_template":null},
          "short_description":null,"thumbnail_uri_template":null,"title":"Series"},
         "volume":{"id":"v1","is_new":false,"number":1.0,"published_at":"2026-01-01T00:00:00+09:00",
          "purchase_info":{"has_purchased":false,"is_free":false,"purchasable":true,"subscribable":false,"unit_price":500},
          "spine":{"reading_direction":"rtl","scroll_direction":"horizontal","starts_from_latter":false},
          "thumbnail_uri_template":null,"title":"Volume 1","description":"d"}}
    """.trimIndent()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun detailIsFetchedThenMarkedPurchasedByAPurchaseOfThatVolume() {
        // One queued response; the purchase update below makes no request that would need a second
        // one.
        server.enqueue(MockResponse().setBody(body))
        val api = Retrofit.Builder()
            .baseUrl(server.url("/api/v1/"))
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(VolumeDetailApi::class.java)
        val purchases = PublishSubject.create<ProductInfo>()
        val shown = mutableListOf<ResponseVolumeDetailModel>()
        val viewModel = VolumeDetailViewModel(
            VolumeDetailRepository(api),
            object : PurchaseStream {
                override fun observePurchases(): Observable<ProductInfo> = purchases
            },
            object : SchedulerProvider {
                // Trampoline runs each task on the current thread, so loadVolume returns only
                // after showVolumeDetail has been called.
                override fun mainThread() = Schedulers.trampoline()
                override fun io() = Schedulers.trampoline()
            },
            VolumeDetailNavigatorImpl()
        )
        viewModel.attach(object : VolumeDetailView {
            override fun showVolumeDetail(detail: ResponseVolumeDetailModel) {
                shown += detail
            }

            override fun showError(error: Throwable) = Unit
        })

        // Requests the path volume/v1 under the base URL, as the next assertion checks.
        viewModel.loadVolume("v1")

        assertEquals("/api/v1/volume/v1", server.takeRequest().path)
        assertEquals(1, shown.size)
        assertEquals("Volume 1", shown[0].volume.title)
        assertEquals("Chapter 1", shown[0].contents.single().title)
        // has_purchased false in the body becomes isPurchased false.
        assertFalse(shown[0].volume.isPurchased)

        // A purchase of this volume makes the view model show the detail again, now with
        // isPurchased true; with the trampoline schedulers, this second call arrives before onNext
        // returns.
        purchases.onNext(ProductInfo(VolumeId("v1")))
        assertEquals(2, shown.size)
        assertTrue(shown[1].volume.isPurchased)
    }
}
