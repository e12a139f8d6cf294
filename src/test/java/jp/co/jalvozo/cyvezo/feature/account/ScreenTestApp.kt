package jp.co.jalvozo.cyvezo.feature.account

import android.app.Activity
import android.app.Application
import app.analytics.event.AnalyticsEvent2
import app.analytics.event.EventListener
import app.ui.binding.AnalyticsEntryPoint
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.HiltTestEntryPoints
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider
import jp.co.jalvozo.cyvezo.feature.account.login.view.AccountLoginActivity
import jp.co.jalvozo.cyvezo.feature.account.login.view.AccountLoginInjector
import jp.co.jalvozo.cyvezo.feature.account.view.AccountActivity
import jp.co.jalvozo.cyvezo.feature.account.view.AccountInjector
import jp.co.jalvozo.cyvezo.feature.invitation.InvitationPageFragment
import jp.co.jalvozo.cyvezo.feature.invitation.InvitationPageFragmentInjector
import jp.co.jalvozo.cyvezo.feature.settings.contact.ContactActivity
import jp.co.jalvozo.cyvezo.feature.settings.contact.ContactActivityInjector
import jp.co.jalvozo.cyvezo.feature.settings.information.InformationListFragment
import jp.co.jalvozo.cyvezo.feature.settings.information.InformationListFragmentInjector
import jp.co.jalvozo.cyvezo.feature.seriesdetail.EpisodeListFragment
import jp.co.jalvozo.cyvezo.feature.seriesdetail.EpisodeListFragmentInjector
import jp.co.jalvozo.cyvezo.feature.mypage.HistoryFragment
import jp.co.jalvozo.cyvezo.feature.mypage.HistoryFragmentInjector
import jp.co.jalvozo.cyvezo.feature.mypage.MyListFragment
import jp.co.jalvozo.cyvezo.feature.mypage.MyListFragmentInjector
import jp.co.jalvozo.cyvezo.feature.mypage.MyPageFragment
import jp.co.jalvozo.cyvezo.feature.mypage.MyPageFragmentInjector
import jp.co.jalvozo.cyvezo.feature.mypage.PurchasedSeriesListFragment
import jp.co.jalvozo.cyvezo.feature.mypage.PurchasedSeriesListFragmentInjector
import jp.co.jalvozo.cyvezo.feature.mypage.RecommendedFragment
import jp.co.jalvozo.cyvezo.feature.mypage.SeriesListFragmentInjector
import jp.co.jalvozo.cyvezo.feature.mission.LoginBonusDialogFragment
import jp.co.jalvozo.cyvezo.feature.mission.LoginBonusDialogInjector
import jp.co.jalvozo.cyvezo.feature.mission.MissionListFragment
import jp.co.jalvozo.cyvezo.feature.mission.MissionListFragmentInjector
import app.premium.GalreNexFragment
import app.premium.GalreNexFragmentInjector
import com.torritor.cyvezo.presentation.premium.view.PremiumFragment
import com.torritor.cyvezo.presentation.premium.view.PremiumFragmentInjector
import app.ui.thanks.ThanksPageFragment
import app.ui.thanks.ThanksPageFragmentInjector
import jp.co.jalvozo.cyvezo.feature.purchase.PointListFragment
import jp.co.jalvozo.cyvezo.feature.purchase.PointListFragmentInjector
import jp.co.jalvozo.cyvezo.feature.seriesdetail.SeriesDetailFragment
import jp.co.jalvozo.cyvezo.feature.seriesdetail.SeriesDetailFragmentInjector
import jp.co.jalvozo.cyvezo.feature.account.registration.view.AccountRegistrationActivity
import jp.co.jalvozo.cyvezo.feature.account.registration.view.AccountRegistrationInjector
import jp.co.jalvozo.cyvezo.feature.viewer.tableofcontents.TableOfEpisodesBottomSheetDialogFragment
import jp.co.jalvozo.cyvezo.feature.viewer.tableofcontents.TableOfEpisodesInjector
import jp.co.jalvozo.cyvezo.feature.top.TopFragment
import jp.co.jalvozo.cyvezo.feature.top.TopFragmentInjector

/**
 * Test application standing in for DaggerAppComponent for the account, contact and notice screens:
 * their Hilt_* bases find the injectors here; each test says what an injection sets and which
 * view models the Hilt factory makes.
 */
class ScreenTestApp : Application(), GeneratedComponentManager<Any> {
    var injectActivity: (Activity) -> Unit = {}
    var injectFragment: (Fragment) -> Unit = {}
    var viewModels: Map<Class<*>, (SavedStateHandle) -> ViewModel> = emptyMap()
    val events = mutableListOf<AnalyticsEvent2>()

    override fun generatedComponent(): Any = appComponent

    /** The activity component a hand-made host activity hands to its fragments. */
    fun activityComponent(): Any = ScreenActivityComponent()

    private val appComponent = object : GeneratedComponent,
        HiltTestEntryPoints.RetainedComponentBuilder, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        AnalyticsEntryPoint {
        override fun eventListener(): EventListener = object : EventListener {
            override fun onEvent(event: AnalyticsEvent2) { events += event }
        }

        override fun retainedComponentBuilder() = object : ActivityRetainedComponentBuilder {
            override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
            override fun build(): ActivityRetainedComponent = RetainedComponent()
        }

        override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
    }

    private fun factoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            viewModels.keys.associateWith { true }, ViewModels()
        )

    private inner class RetainedComponent : ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltTestEntryPoints.RetainedLifecycle {
        private val lifecycle = RetainedLifecycleImpl()
        override fun getActivityRetainedLifecycle() = lifecycle
        override fun activityComponentBuilder() = object : ActivityComponentBuilder {
            override fun activity(activity: Activity) = this
            override fun build(): ActivityComponent = ScreenActivityComponent()
        }
    }

    private inner class ScreenActivityComponent : ActivityComponent, GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        AccountInjector, AccountLoginInjector, ContactActivityInjector, AccountRegistrationInjector {
        override fun getHiltInternalFactoryFactory() = factoryFactory()
        override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
            override fun fragment(fragment: Fragment) = this
            override fun build(): FragmentComponent = ScreenFragmentComponent()
        }

        override fun inject(activity: AccountActivity) = injectActivity(activity)
        override fun inject(activity: AccountLoginActivity) = injectActivity(activity)
        override fun injectContactActivity(contactActivity: ContactActivity) = injectActivity(contactActivity)
        override fun inject(activity: AccountRegistrationActivity) = injectActivity(activity)
    }

    private inner class ScreenFragmentComponent : FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint, InformationListFragmentInjector, InvitationPageFragmentInjector,
        EpisodeListFragmentInjector, MyPageFragmentInjector, HistoryFragmentInjector, MyListFragmentInjector,
        PurchasedSeriesListFragmentInjector, SeriesListFragmentInjector,
        MissionListFragmentInjector, LoginBonusDialogInjector, ThanksPageFragmentInjector,
        PointListFragmentInjector,
        SeriesDetailFragmentInjector,
        TableOfEpisodesInjector,
        PremiumFragmentInjector, GalreNexFragmentInjector, TopFragmentInjector {
        override fun getHiltInternalFactoryFactory() = factoryFactory()
        override fun injectInformationListFragment(informationListFragment: InformationListFragment) =
            this@ScreenTestApp.injectFragment(informationListFragment)

        override fun injectFragment(fragment: InvitationPageFragment) = this@ScreenTestApp.injectFragment(fragment)

        override fun inject(fragment: EpisodeListFragment) = this@ScreenTestApp.injectFragment(fragment)
        override fun injectMyPageFragment(myPageFragment: MyPageFragment) = this@ScreenTestApp.injectFragment(myPageFragment)
        override fun injectHistoryFragment(historyFragment: HistoryFragment) = this@ScreenTestApp.injectFragment(historyFragment)
        override fun injectMyList(myListFragment: MyListFragment) = this@ScreenTestApp.injectFragment(myListFragment)
        override fun injectPurchasedSeriesList(purchasedSeriesListFragment: PurchasedSeriesListFragment) =
            this@ScreenTestApp.injectFragment(purchasedSeriesListFragment)
        override fun injectSeriesList(seriesListFragment: RecommendedFragment) = this@ScreenTestApp.injectFragment(seriesListFragment)

        override fun inject(fragment: MissionListFragment) = this@ScreenTestApp.injectFragment(fragment)

        override fun inject(fragment: LoginBonusDialogFragment) = this@ScreenTestApp.injectFragment(fragment)

        override fun inject(fragment: ThanksPageFragment) = this@ScreenTestApp.injectFragment(fragment)

        override fun inject(bottomSheetfragment: PointListFragment) = this@ScreenTestApp.injectFragment(bottomSheetfragment)

        override fun inject(fragment: SeriesDetailFragment) = this@ScreenTestApp.injectFragment(fragment)

        override fun injectTableOfEpisodes(fragment: TableOfEpisodesBottomSheetDialogFragment) =
            this@ScreenTestApp.injectFragment(fragment)

        override fun inject(premiumFragment: PremiumFragment) = this@ScreenTestApp.injectFragment(premiumFragment)

        override fun inject(galreNexFragment: GalreNexFragment) = this@ScreenTestApp.injectFragment(galreNexFragment)

        override fun injectTopFragment(topFragment: TopFragment) = this@ScreenTestApp.injectFragment(topFragment)
    }

    private inner class ViewModels : ViewModelComponentBuilder {
        private var handle = SavedStateHandle()
        override fun savedStateHandle(handle: SavedStateHandle) = apply { this.handle = handle }
        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
        override fun build(): ViewModelComponent {
            val handle = handle
            return object : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
                override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
                    viewModels.mapValues { (_, create) -> Provider { create(handle) } }

                override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
            }
        }
    }
}
