/*
 * Fetches and activates Firebase Remote Config and reads the in-app review trigger from it.
 * getSession reflects server values only after fetch has completed. Until then getLong returns the
 * default value for the key.
 */
package jp.co.jalvozo.cyvezo.data.repository

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import app.navigation3.AppLinks
import app.billing2.SessionStore
import review.ReviewTrigger
import timber.log.Timber

class RemoteConfigRepositoryImpl(
    private val remoteConfig: FirebaseRemoteConfig,
    private val dispatcher: CoroutineDispatcher,
) : SessionStore {

    override suspend fun fetch() {
        // Use a short minimum fetch interval while the flag is set
        if (AppLinks.holder.isLoggedIn) {
            val configSettings = remoteConfigSettings {
                // With a 10-second minimum, a fetch made within 10 seconds of the previous one is
                // served from the cache.
                setMinimumFetchIntervalInSeconds(10)
            }
            remoteConfig.setConfigSettingsAsync(configSettings)
        }
        // Only the fetch-and-activate wait runs on the injected dispatcher.
        withContext(dispatcher) {
            remoteConfig.fetchAndActivate().await()
        }
    }

    override fun getSession(): ReviewTrigger? {
        val value = remoteConfig.getLong(KEY_IN_APP_REVIEW_ON_VIEWER_CLOSE_TRIGGER)
        Timber.tag("inappreview")
            .d("in_app_review_on_viewer_close_trigger value: $value")
        // ReviewTrigger.of turns the raw number into a trigger, and its result may be null, as the
        // return type allows.
        return ReviewTrigger.of(value)
    }

    companion object {
        private const val KEY_IN_APP_REVIEW_ON_VIEWER_CLOSE_TRIGGER = "in_app_review_on_viewer_close_trigger"
    }
}
