package com.torritor.cyvezo.presentation.top.view

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import agreement.data.AgreementRepository
import app.auth.Authentication
import app.auth.UserId
import app.auth3.AuthRepository
import app.billing2.AppPreferences
import app.billing2.DialogExpiryStore
import app.billing2.MissionRepository
import app.cyroza.CyroZa
import app.domain.usecase.CheckPaymentStatus
import app.domain.usecase.MissionEventUseCase
import app.domain.usecase.ReceiveLoginBonus
import app.domain.usecase.UpdateSubscriptionStatus
import app.graphql2.AccountQuery
import app.graphql2.ApolloService
import app.model.AccessToken
import app.upgrade.VersionIntentFactory
import app.util.MissionViewModel
import com.apollographql.apollo.api.ApolloResponse
import com.torritor.cyvezo.presentation.launch.view.LaunchActivity
import com.torritor.cyvezo.presentation.launch.view.LaunchActivityInjector
import com.torritor.cyvezo.presentation.launch.view.LaunchActivityMembersInjector
import com.torritor.cyvezo.presentation.launch.view.LaunchViewModel
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltTestEntryPoints
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import io.reactivex.Completable
import io.reactivex.Single
import java.lang.reflect.Proxy
import java.time.Clock
import java.util.UUID
import jp.co.jalvozo.cyvezo.data.repository.BooleanFlag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf

/** An interface whose named methods answer from [answers]; any other call fails. */
inline fun <reified T> fake(vararg answers: Pair<String, (Array<Any?>) -> Any?>): T {
    val map = answers.toMap()
    return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
        val answer = map[m.name] ?: throw UnsupportedOperationException(m.name)
        answer(args ?: emptyArray())
    } as T
}

/**
 * Test application standing in for the app's component (DaggerAppComponent is not built yet): the
 * Hilt_* bases of LaunchActivity and TopActivity find their injectors here, which hand them the
 * same kinds of members the app's wiring does, made of fakes.
 */
class ShellTestApp : Application(), GeneratedComponentManager<Any> {
    var setup: Completable = Completable.complete()
    var pendingAgreement: String? = null

    override fun generatedComponent(): Any = appComponent

    private val appComponent = object : GeneratedComponent,
        HiltTestEntryPoints.RetainedComponentBuilder {
        override fun retainedComponentBuilder() = object : ActivityRetainedComponentBuilder {
            override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
            override fun build(): ActivityRetainedComponent = RetainedComponent()
        }
    }

    private inner class RetainedComponent : ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltTestEntryPoints.RetainedLifecycle {
        private val lifecycle = RetainedLifecycleImpl()
        override fun getActivityRetainedLifecycle() = lifecycle
        override fun activityComponentBuilder() = object : ActivityComponentBuilder {
            override fun activity(activity: Activity) = this
            override fun build(): ActivityComponent = ShellActivityComponent()
        }
    }

    private inner class ShellActivityComponent : ActivityComponent, GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint, TopActivityInjector, LaunchActivityInjector {
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                emptyMap(), fake<ViewModelComponentBuilder>()
            )

        override fun injectLaunchActivity(launchActivity: LaunchActivity) {
            LaunchActivityMembersInjector.injectViewModelProvider(launchActivity) {
                LaunchViewModel(
                    fake("getCompletable" to { _ -> setup }),
                    fake("getCompletable" to { _ -> Completable.complete() }),
                    fake("delete" to { _ -> Single.just(app.download.model.DeletionResult(0)) }),
                    Dispatchers.Unconfined,
                )
            }
        }

        override fun inject(topActivity: TopActivity) {
            val preferences = fake<AppPreferences>(
                "isStartPageShown" to { _ -> true },
                "isMissionListShown" to { _ -> true },
                "getObserveHasMissionNotification" to { _ -> flowOf(false) },
            )
            val missions = fake<MissionRepository>("isMissionFeatureEnabled" to { _ -> false })
            TopActivityFieldInjector.setEventHandler(topActivity, fake<VersionIntentFactory>(
                "createUpdateIntent" to { args -> Intent(Intent.ACTION_VIEW, Uri.parse("agreement://update/${args[1]}")) }
            ))
            TopActivityFieldInjector.setStore(topActivity, MissionEventUseCase(missions, preferences))
            TopActivityFieldInjector.setNavigator(topActivity, BooleanFlag())
            TopActivityFieldInjector.setUseCaseProvider(topActivity) { MissionViewModel(fake()) }
            TopActivityFieldInjector.setFactoryProvider(topActivity) { cyroZa(preferences, missions) }
        }
    }

    private fun cyroZa(preferences: AppPreferences, missions: MissionRepository): CyroZa {
        val auth = Authentication(UserId("u"), AccessToken("t"), true)
        val apollo = fake<ApolloService>("query" to { args ->
            ApolloResponse.Builder(args[0] as AccountQuery, UUID.randomUUID())
                .data(AccountQuery.Data2(AccountQuery.Data2.UserAccount("u"))).build()
        })
        return CyroZa(
            Dispatchers.Unconfined, Dispatchers.Unconfined, Clock.systemUTC(),
            UpdateSubscriptionStatus(fake(), fake(), fake(), apollo),
            fake(), CheckPaymentStatus(fake(), fake()),
            preferences, missions, fake<DialogExpiryStore>("getDialogHiddenExpiredAt" to { _ -> null }),
            ReceiveLoginBonus(apollo), fake(), fake(),
            fake<AuthRepository>("find" to { _ -> Single.just(auth) }),
            fake(), fake(), fake(),
            apollo, fake<AgreementRepository>("checkRequiredAgreementIfLoggedIn" to { _ -> pendingAgreement }),
        )
    }
}

/**
 * Plain fragments in place of the graph's screens, so the shell runs on its own; the navigation
 * library's own fragments are made as usual.
 */
object PlaceholderScreens : FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
        if (className.startsWith("androidx.")) super.instantiate(classLoader, className) else Fragment()
}
