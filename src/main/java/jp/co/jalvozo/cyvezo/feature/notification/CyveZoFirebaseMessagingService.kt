package jp.co.jalvozo.cyvezo.feature.notification

import app.notification.device.RegisterDeviceUseCase
import com.google.firebase.messaging.FirebaseMessagingService
import dagger.hilt.android.internal.managers.ServiceComponentManager
import javax.inject.Inject

/**
 * The push service: every new FCM registration token is sent to the server together with the
 * device description (RegisterDeviceUseCase skips the same token within its 10-second window).
 */
class CyveZoFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var registerDeviceUseCase: RegisterDeviceUseCase

    override fun onCreate() {
        // Fields are set from the service component before the service does any work.
        (ServiceComponentManager(this).generatedComponent() as CyveZoFirebaseMessagingServiceInjector).inject(this)
        super.onCreate()
    }

    override fun onNewToken(token: String) {
        registerDeviceUseCase(token)
    }
}
