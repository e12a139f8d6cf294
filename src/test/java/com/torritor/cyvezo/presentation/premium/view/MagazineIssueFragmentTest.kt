package com.torritor.cyvezo.presentation.premium.view

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.analytics.event.AnalyticsEvent2
import app.analytics.event.EventListener
import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import app.analytics3.SchedulerProvider
import app.catalog.SpineModel
import app.common.time.TimeSource
import app.magazine.label.MagazineIssueAdapter
import app.magazine3.SubscribedMagazine
import app.ui.binding.AnalyticsEntryPoint
import com.torritor.cyvezo.domain.model.id.MagazineId
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Date
import jp.co.jalvozo.cyvezo.feature.top.VerticalSeriesListFragmentTest
import magazine.navigation.MagazineNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import premium.presenter.PremiumCyroZa2

/**
 * J29 through the issue screen: it tracks its label as the screen, and a tap on an issue that may
 * be read opens that magazine.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MagazineIssueFragmentTest.TestApp::class)
class MagazineIssueFragmentTest {
    private val calls = mutableListOf<String>()

    /** Stands where the app's component answers Hilt's context flag and the analytics entry point. */
    class TestApp : Application(), GeneratedComponentManager<Any> {
        override fun generatedComponent(): Any =
            object : GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint, AnalyticsEntryPoint {
                override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
                override fun eventListener() = object : EventListener {
                    override fun onEvent(event: AnalyticsEvent2) {}
                }
            }
    }

    private inner class TestComponent : FragmentComponent, MagazineIssueFragmentInjector, GeneratedComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint {
        override fun getHiltInternalFactoryFactory() =
            dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory::class.java
                .declaredConstructors.single().apply { isAccessible = true }
                .newInstance(emptyMap<Class<*>, Boolean>(), null)
                as dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory

        override fun inject(magazineIssueFragment: MagazineIssueFragment) {
            MagazineIssueFragmentFieldInjector.injectPrimaryDependency(magazineIssueFragment, object : EventListener {
                override fun onEvent(event: AnalyticsEvent2) {}
            })
            MagazineIssueFragmentFieldInjector.injectSecondaryDependency(magazineIssueFragment, object : ScreenTracker {
                override fun trackScreen(screen: ScreenRoute) { calls += "screen ${screen.path}" }
            })
        }
    }

    private inline fun <reified T> fake(): T = java.lang.reflect.Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T

    private fun viewModel() = PremiumCyroZa2(
        object : app.magazine.MagazineLabelRepository by fake() {
            override fun loadLabel(labelId: MagazineLabelId) = Single.never<app.magazine3.MagazinesInLabelHasMore>()
        },
        object : app.account.usecase.ContentLoader {
            override fun load() = Single.never<account2.MyAccount>()
        },
        object : app.download.read.ReadMagazineRepository by fake() {
            override fun findByLabel(labelId: MagazineLabelId) = Observable.never<List<app.reading.ReadMagazine>>()
        },
        object : app.data.store.ObservableFetcher {
            override fun fetch() = Observable.never<app.magazine.model.DownloadProgresses>()
        },
        fake(),
        object : app.magazine.api.MagazineApi {
            override fun fetchMagazine(magazineId: MagazineId) = Completable.complete()
        },
        object : TimeSource {
            override fun now() = Date(0)
            override fun nowAsync(): Single<Date> = Single.just(Date(0))
        },
        object : SchedulerProvider {
            override fun mainThread() = Schedulers.trampoline()
            override fun io() = Schedulers.trampoline()
        },
        object : MagazineNavigator() {
            override fun openMagazineList() { calls += "premium" }
            override fun openMagazineArchive() {}
            override fun openMagazineLabel(magazineLabelId: MagazineLabelId, title: String) {}
            override fun openMagazineDetail(magazineId: MagazineId) { calls += "open ${magazineId.code}" }
        },
    )

    @Test
    fun tappingAReadableIssueOpensIt() {
        val activity = Robolectric.buildActivity(VerticalSeriesListFragmentTest.HostActivity::class.java).setup().get()
        activity.fragmentComponent = TestComponent()
        Navigation.setViewNavController(requireNotNull(activity.findViewById<android.view.View>(android.R.id.content)), NavController(activity))
        val fragment = MagazineIssueFragment().apply {
            arguments = android.os.Bundle().apply {
                putParcelable("magazineLabelId", MagazineLabelId("7"))
                putString("magazineTitle", "週刊誌")
            }
        }
        // The screen's view model, put in its store once attached, as Hilt's factory would hand it over.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                ViewModelStore::class.java.getDeclaredMethod("put", String::class.java, ViewModel::class.java)
                    .apply { isAccessible = true }
                    .invoke(f.viewModelStore, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + PremiumCyroZa2::class.java.canonicalName, viewModel())
            }
        }, false)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val adapter = MagazineIssueFragment::class.java.getDeclaredField("adapter").apply { isAccessible = true }
            .get(fragment) as MagazineIssueAdapter
        adapter.clicks.onNext(SubscribedMagazine(
            MagazineId("12"), false, 1f, Date(0), SpineModel("rtl", "horizontal", false), null, "号", Date(0), null, null
        ))

        assertEquals(listOf("screen premium", "open 12"), calls)
    }
}
