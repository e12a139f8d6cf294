package com.torritor.cyvezo.app

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import app.analytics2.AnalyticsEvent
import app.analytics3.RxBus
import app.auth3.AuthPreferenceStore
import app.di.AppModeStatus
import app.domain.usecase.AuthStateUseCase
import app.domain.usecase.MissionEventUseCase
import app.domain.usecase.MissionListUseCase
import app.graphql2.ApolloService
import app.navigation3.AppLinks
import app.navigation3.ServerAppLinks
import app.notification.device.RegisterDeviceUseCase
import app.premium2.PremiumCourseCallback
import app.repository.MyAccountRepositoryImpl
import com.google.firebase.analytics.FirebaseAnalytics
import download.notification.DownloadNotificationListener
import jp.co.jalvozo.cyvezo.data.repository.PreferencesRepositoryImpl
import kotlinx.coroutines.CoroutineDispatcher
import ui.analytics.FirebaseEventLogger

/**
 * The Application named by the app's wiring (DaggerAppComponent.injectCyveZoApp). It sets the
 * server configuration that AppLinks forwards to before anything reads it: that is before
 * super.onCreate, because Hilt_CyveZoApp's onCreate builds DaggerAppComponent and injects the
 * members below, and building them reads the server addresses.
 *
 * WorkManager is configured on demand through Configuration.Provider, so the download worker
 * (DownloadWorker) is built by the injected HiltWorkerFactory.
 */
class CyveZoApp : Hilt_CyveZoApp(), Configuration.Provider {
    // Members set by DaggerAppComponent.injectCyveZoApp, in the order of their names. The injector
    // sets a DownloadNotifier (held here as its DownloadNotificationListener) and a
    // PaymentAlertNotifier (held as its PremiumCourseCallback).
    lateinit var apolloService: ApolloService
    lateinit var authPreferenceStore: AuthPreferenceStore
    lateinit var dispatcher: CoroutineDispatcher
    lateinit var downloadNotifier: DownloadNotificationListener
    lateinit var eventListener: FirebaseEventLogger
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var missionEventUseCase: MissionEventUseCase
    lateinit var missionListUseCase: MissionListUseCase
    lateinit var myAccountRepository: MyAccountRepositoryImpl
    lateinit var observeAuthState: AuthStateUseCase
    lateinit var paymentAlertNotifier: PremiumCourseCallback
    lateinit var preferencesRepository: PreferencesRepositoryImpl
    lateinit var registerDeviceUseCase: RegisterDeviceUseCase
    lateinit var workerFactory: HiltWorkerFactory

    override fun onCreate() {
        AppLinks.setDelegate(ServerAppLinks(this))
        super.onCreate()
        // Registers the notification channel that download notifications are posted on.
        downloadNotifier.clear()
        // Sends the current push token at start.
        registerDeviceUseCase()
    }

    init {
        // An HTTP 410 or 503 on any API call (ResponseLoggingInterceptor) opens the force-update
        // or maintenance screen.
        RxBus.observe(AppModeStatus::class.java).subscribe { it.launch(this) }
        // Attribution events (wish list, content views, purchases, trial, subscription) go to AppsFlyer.
        RxBus.observe(AnalyticsEvent::class.java).subscribe { it.send(this) }
    }

    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(workerFactory).build()
}
