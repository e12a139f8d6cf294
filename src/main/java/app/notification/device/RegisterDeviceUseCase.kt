/*
 * Registers the push token in the background on the application scope: takes the given token or
 * fetches one, skips a null token or a repeat of the last token within ten seconds, then sends it
 * through DeviceRegistrar. lastToken and a delay-only Job act as that ten-second guard; errors are
 * caught and only logged.
 */
package app.notification.device

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class RegisterDeviceUseCase(
    private val deviceRegistrationRepository: DeviceRegistrar,
    private val firebaseMessaging: FirebaseMessaging,
    private val applicationScope: CoroutineScope,
) {
    private var lastToken: String? = null
    private var registrationJob: Job? = null

    operator fun invoke(fcmToken: String? = null) {
        applicationScope.launch {
            runCatching {
                val token = fcmToken ?: firebaseMessaging.awaitToken()

                // Example: token A registered at 0s and again at 5s is skipped, but sent again at
                // 12s; a different token is sent at once.
                if (token == lastToken && registrationJob?.isActive == true) {
                    Timber.i("Skipping consecutive device token registration.")
                    return@launch
                }

                if (token == null) {
                    Timber.i("Skipping device token registration with null token.")
                    return@launch
                }

                lastToken = token
                registrationJob?.cancel()
                registrationJob = applicationScope.launch {
                    delay(10000L)
                }
                deviceRegistrationRepository.registerToken(token)
            }.fold(
                onSuccess = {
                    Timber.d("Device registration successful.")
                },
                onFailure = { t ->
                    Timber.d(t)
                }
            )
        }
    }
}
