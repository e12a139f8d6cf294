package com.torritor.cyvezo.app

import android.app.Application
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
}
