package app.di3

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig

/**
 * Firebase Remote Config のプロバイダー。
 */
object RemoteConfigProvider {

    /**
     * Every read asks the Firebase entry point again.
     */
    val remoteConfig: FirebaseRemoteConfig
        get() = Firebase.remoteConfig
}
