package jp.co.jalvozo.cyvezo.feature.mypage

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.analytics.event.AnalyticsEvent2
import app.analytics.event.EventListener
import app.analytics3.SchedulerProvider
import app.catalog.ListedVolumeInfo
import app.catalog.PurchaseInfoModel
import app.catalog.SeriesEpisodesModel
import app.catalog.SeriesVolumesModel
import app.catalog.SpineModel
import app.catalog.VolumeDetailModel
import app.download.read.SeriesMagazineRepository
import app.download.read.SeriesRepository
import app.navigation.PurchasedSeriesNavigatorImpl
import app.purchase.list.PurchaseActionHandler
import app.purchase.list.PurchaseNavigator
import app.purchase.list.PurchasedVolumeListFragment
import app.purchase.list.SeriesEpisodesViewModel
import app.purchase.list.SeriesVolumesViewModel
import app.reading.ReadEpisode
import app.reading.ReadVolume
import app.usecase.EpisodeObservable
import app.usecase.VolumeObservable
import app.usecase2.PurchaseStream
import com.torritor.cyvezo.domain.model.RequestOrder
import com.torritor.cyvezo.domain.model.gen.AuthorModel
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.id.VolumeId
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import product.ProductId
import product.ProductInfo

/**
 * J67 as a screen: one purchased series opens on its episode and volume tabs; the volume tab lists
 * only the owned volumes until the user turns the owned-only switch off, then every volume.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PurchasedSeriesFragmentTest.TestApp::class)
class PurchasedSeriesFragmentTest {

    class TestApp : Application(), GeneratedComponentManager<Any> {
        override fun generatedComponent(): Any = object : FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
            override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
        }
    }

    class HostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
        lateinit var component: Any
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = CONTAINER })
            Navigation.setViewNavController(requireViewById<FrameLayout>(CONTAINER), NavController(this))
        }
        override fun generatedComponent(): Any = component
    }

    private val schedulers = object : SchedulerProvider {
        override fun mainThread() = Schedulers.trampoline()
        override fun io() = Schedulers.trampoline()
    }

    private fun volume(id: String, owned: Boolean) = ListedVolumeInfo(
        AuthorModel("a1", "作者"),
        VolumeDetailModel(
            id = id, isNew = false, number = id.toFloat(), publishedAt = "2026-01-01T00:00:00+09:00",
            purchaseInfo = PurchaseInfoModel(owned, false, !owned, false, 500L),
            spine = SpineModel("rtl", "horizontal", false), thumbnailUriTemplate = null, title = "$id 巻", description = null,
        ),
    )

    private fun viewModels(): Map<Class<*>, Provider<ViewModel>> = mapOf(
        PurchasedSeriesViewModel::class.java to Provider { PurchasedSeriesViewModel(PurchasedSeriesNavigatorImpl()) },
        SeriesEpisodesViewModel::class.java to Provider {
            SeriesEpisodesViewModel(
                object : EpisodeObservable {
                    override fun observeEpisodes(seriesId: SeriesId, order: RequestOrder): Observable<SeriesEpisodesModel> = Observable.never()
                },
                object : PurchaseStream { override fun observePurchases(): Observable<ProductInfo> = Observable.never() },
                object : SeriesRepository { override fun findSeriesList(seriesId: SeriesId): Observable<List<ReadEpisode>> = Observable.never() },
                schedulers,
                object : PurchaseNavigator() {
                    override fun openProduct(product: Product) = Unit
                    override fun purchase(productId: ProductId, purchasedType: PurchasedType) = Unit
                },
                object : EventListener { override fun onEvent(event: AnalyticsEvent2) = Unit },
            )
        },
        SeriesVolumesViewModel::class.java to Provider {
            SeriesVolumesViewModel(
                object : VolumeObservable {
                    override fun observeVolumes(seriesId: SeriesId, order: RequestOrder): Observable<SeriesVolumesModel> =
                        Observable.just(SeriesVolumesModel(false, listOf(volume("1", owned = true), volume("2", owned = false))))
                },
                object : PurchaseStream { override fun observePurchases(): Observable<ProductInfo> = Observable.never() },
                object : SeriesMagazineRepository { override fun findMagazines(seriesId: SeriesId): Observable<List<ReadVolume>> = Observable.never() },
                schedulers,
                object : PurchaseActionHandler() {
                    override fun handleProduct(product: Product) = Unit
                    override fun handleProductId(productId: ProductId) = Unit
                    override fun handleVolume(volumeId: VolumeId) = Unit
                },
            )
        },
    )

    @Test
    fun volumeTabFollowsTheOwnedOnlySwitch() {
        val viewModelComponent = object : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
            override fun getHiltViewModelMap() = viewModels()
            override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
        }
        val viewModelBuilder = object : ViewModelComponentBuilder {
            override fun savedStateHandle(handle: androidx.lifecycle.SavedStateHandle) = this
            override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle) = this
            override fun build(): ViewModelComponent = viewModelComponent
        }
        val fragmentComponent = object : FragmentComponent, GeneratedComponent, PurchasedSeriesFragmentInjector,
            DefaultViewModelFactories.FragmentEntryPoint {
            override fun injectPurchasedSeriesFragment(purchasedSeriesFragment: PurchasedSeriesFragment) = Unit
            override fun getHiltInternalFactoryFactory() = DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                viewModels().keys.associateWith { true }, viewModelBuilder
            )
        }
        val controller = Robolectric.buildActivity(HostActivity::class.java)
        val activity = controller.get()
        activity.component = object : FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
            override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                override fun fragment(fragment: androidx.fragment.app.Fragment) = this
                override fun build(): FragmentComponent = fragmentComponent
            }
        }
        controller.create().start().resume().visible()
        val screen = PurchasedSeriesFragment().apply {
            arguments = bundleOf("seriesId" to SeriesId("10"), "seriesTitle" to "作品")
        }
        activity.supportFragmentManager.beginTransaction().add(CONTAINER, screen).commitNow()
        val decor = activity.window.decorView
        decor.measure(
            android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY),
        )
        decor.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()

        val root = screen.requireView()
        assertEquals("作品", root.requireViewById<TextView>(R.id.seriesTitle).text.toString())
        val volumes = screen.childFragmentManager.fragments.filterIsInstance<PurchasedVolumeListFragment>().single()
        val list = volumes.requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(1, list.adapter?.itemCount)

        root.requireViewById<SwitchCompat>(R.id.purchasedOnlySwitch).isChecked = false
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, list.adapter?.itemCount)
    }

    companion object {
        private const val CONTAINER = 0x7f0affee
    }
}
