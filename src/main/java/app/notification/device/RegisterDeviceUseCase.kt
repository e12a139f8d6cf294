package app.notification.device

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rt.a_2

class RegisterDeviceUseCase(
    private val deviceRegistrationRepository: DeviceRegistrar,
    private val firebaseMessaging: FirebaseMessaging,
    private val applicationScope: CoroutineScope,
) {
    private var lastToken: String? = null
    private var registrationJob: Job? = null

    /**
     * With no argument the current token is fetched from Firebase; a null result is skipped.
     */
    operator fun invoke(fcmToken: String? = null) {
        applicationScope.launch {
            runCatching {
                val token = fcmToken ?: firebaseMessaging.awaitToken()

                // registrationJob is only a 10-second timer, so the same token within that window
                // is not sent again.
                if (token == lastToken && registrationJob?.isActive == true) {
                    a_2.p("Skipping consecutive device token registration.")
                    return@launch
                }

                if (token == null) {
                    a_2.p("Skipping device token registration with null token.")
                    return@launch
                }

                lastToken = token
                // A new token restarts the window.
                registrationJob?.cancel()
                registrationJob = applicationScope.launch {
                    delay(10000L)
                }
                // Failures, including token fetch errors, are caught by runCatching and not
                // retried.
                deviceRegistrationRepository.registerToken(token)
            }.fold(
                onSuccess = {
                    a_2.o("Device registration successful.")
                },
                onFailure = { t ->
                    a_2.d(t)
                }
            )
        }
    }
}
