package com.torritor.cyvezo.app

import android.app.Application
import app.analytics3.RxBus
import app.di.AppModeStatus
import app.navigation3.AppLinks
import app.navigation3.ServerAppLinks

/**
 * The Application named by the app's wiring (DaggerAppComponent.injectCyveZoApp). So far it only
 * sets the server configuration that AppLinks forwards to, before anything reads it.
 */
class CyveZoApp : Application() {
    override fun onCreate() {
        super.onCreate()
        AppLinks.setDelegate(ServerAppLinks(this))
    }

    init {
        // An HTTP 410 or 503 on any API call (ResponseLoggingInterceptor) opens the force-update
        // or maintenance screen.
        RxBus.observe(AppModeStatus::class.java).subscribe { it.launch(this) }
    }
}
