package jp.co.jalvozo.cyvezo.feature.volume

import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.NavType
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.SchedulerProvider
import app.di3.GsonProvider
import app.navigation.VolumeDetailNavigatorImpl
import app.network.api.VolumeDetailApi
import app.repository.VolumeDetailRepository
import app.usecase2.PurchaseStream
import com.torritor.cyvezo.R
import com.torritor.cyvezo.domain.model.id.VolumeId
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import javax.inject.Provider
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
import product.ProductInfo
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import testing.FragmentHostActivity
import testing.FragmentTestApp

/**
 * J25 through the screen: the volume detail fetched by volume id shows the volume, and the button
 * of a volume already bought opens it in the viewer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FragmentTestApp::class)
class VolumeDetailFragmentTest {

    private val server = MockWebServer().apply { start() }

    private val spine = """{"reading_direction":"rtl","scroll_direction":"horizontal","starts_from_latter":false}"""
    private val body = """
        {"author":{"id":"a1","name":"作者"},
         "contents":[{"end_at":20,"start_at":1,"title":"第1話"}],
         "latest_volumes":{"has_more":false,"volumes":[{"id":"v2","is_closed":false,"is_new":true,"number":2.0,
          "published_at":"2026-02-01T00:00:00+09:00","spine":$spine,"thumbnail_uri_template":null,"title":"第2巻"}]},
         "magazine_label":null,
         "series":{"description":"作品の説明","id":"s1","series_sub_thumbnail":{
            "horizontal_with_logo_uri_template":null,"horizontal_without_logo_uri_template":null,
            "square_with_logo_uri_template":null,"square_without_logo_uri_template":null,
            "vertical_with_logo_uri_template":null,"vertical_without_logo_uri_template":null},
          "short_description":null,"thumbnail_uri_template":null,"title":"作品"},
         "volume":{"id":"v1","is_new":false,"number":1.0,"published_at":"2026-01-01T00:00:00+09:00",
          "purchase_info":{"has_purchased":true,"is_free":false,"purchasable":true,"subscribable":false,"unit_price":500},
          "spine":$spine,"thumbnail_uri_template":null,"title":"第1巻","description":null}}
    """.trimIndent()

    @After
    fun tearDown() = server.shutdown()

    private fun install(activity: FragmentHostActivity) {
        val api = Retrofit.Builder()
            .baseUrl(server.url("/api/v1/"))
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(VolumeDetailApi::class.java)
        val viewModels = object : ViewModelComponentBuilder {
            override fun savedStateHandle(handle: SavedStateHandle) = this
            override fun viewModelLifecycle(viewModelLifecycle: dagger.hilt.android.ViewModelLifecycle) = this
            override fun build(): ViewModelComponent = object : ViewModelComponent, GeneratedComponent,
                HiltViewModelFactory.ViewModelFactoriesEntryPoint {
                override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
                    mapOf(VolumeDetailViewModel::class.java to Provider<ViewModel> {
                        VolumeDetailViewModel(
                            VolumeDetailRepository(api),
                            object : PurchaseStream {
                                override fun observePurchases(): Observable<ProductInfo> = Observable.never()
                            },
                            object : SchedulerProvider {
                                override fun mainThread() = Schedulers.trampoline()
                                override fun io() = Schedulers.trampoline()
                            },
                            VolumeDetailNavigatorImpl()
                        )
                    })

                override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
            }
        }
        activity.install(object : FragmentComponent, GeneratedComponent,
            DefaultViewModelFactories.FragmentEntryPoint, VolumeDetailInjector {
            override fun getHiltInternalFactoryFactory() =
                DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                    mapOf<Class<*>, Boolean>(VolumeDetailViewModel::class.java to true), viewModels)

            override fun injectVolumeDetail(fragment: VolumeDetailFragment) = Unit
        })
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    @Test
    fun showsTheVolumeAndItsButtonOpensABoughtVolumeInTheViewer() {
        server.enqueue(MockResponse().setBody(body))
        val controller = Robolectric.buildActivity(FragmentHostActivity::class.java)
        install(controller.get())
        val activity = controller.setup().get()
        val navHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, navHost)
            .setPrimaryNavigationFragment(navHost)
            .commitNow()
        val navController = navHost.navController
        navController.setGraph(navController.createGraph(startDestination = 1) {
            fragment<VolumeDetailFragment>(1) {
                argument("volumeId") { type = NavType.StringType }
                action(navigation.R.id.action_volume_detail_to_viewer) { destinationId = 2 }
            }
            fragment<Fragment>(2)
        }, bundleOf("volumeId" to "v1"))
        idle()

        assertEquals("/api/v1/volume/v1", server.takeRequest().path)
        val list = activity.requireViewById<RecyclerView>(R.id.recyclerView)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 10000)
        idle()
        // The summary, the other volumes' header and their carousel.
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("第1巻", activity.requireViewById<TextView>(R.id.titleTextView).text.toString())
        // With no volume description the series' is shown.
        assertEquals("作品の説明", activity.requireViewById<TextView>(R.id.descriptionTextView).text.toString())

        activity.requireViewById<Button>(R.id.purchaseButton).performClick()
        idle()
        assertEquals(2, navController.currentDestination?.id)
        @Suppress("DEPRECATION")
        assertEquals(VolumeId("v1"), navController.currentBackStackEntry?.arguments?.get("bookId"))
    }
}
