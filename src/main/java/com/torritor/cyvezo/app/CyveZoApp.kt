package com.torritor.cyvezo.app

import android.app.Application
import app.analytics3.RxBus
import app.di.AppModeStatus
import app.navigation3.AppLinks
import app.navigation3.ServerAppLinks

/**
 * The Application named by the app's wiring (DaggerAppComponent.injectCyveZoApp). So far it only
 * sets the server configuration that AppLinks forwards to, before anything reads it: that is
 * before super.onCreate, because once it extends Hilt_CyveZoApp (when DaggerAppComponent is
 * built), super.onCreate injects the members, and building them reads the server addresses.
 */
class CyveZoApp : Application() {
    override fun onCreate() {
        AppLinks.setDelegate(ServerAppLinks(this))
        super.onCreate()
    }

    init {
        // An HTTP 410 or 503 on any API call (ResponseLoggingInterceptor) opens the force-update
        // or maintenance screen.
        RxBus.observe(AppModeStatus::class.java).subscribe { it.launch(this) }
    }
}
