package app.di3

import app.remoteconfig.RemoteConfigFactory
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Firebase Remote Config のプロバイダー。
 */
object RemoteConfigProvider {

    /**
     * Every read calls the factory again with the Firebase entry point.
     */
    val remoteConfig: FirebaseRemoteConfig
        get() = RemoteConfigFactory.create(Firebase)
}
