/*
 * Wraps the add-device mutation: each registration builds its input from the injected DeviceInfo,
 * discards the returned data and lets exceptions from the mutation reach the caller.
 */
package app.notification.device

import app.graphql2.ApolloService

/**
  デバイストークンのサーバへの登録を行う。
 */
class DeviceRegistrar(
    private val apolloService: ApolloService,
    private val deviceInfo: DeviceInfo,
) {

    /** サーバへの登録 */
    private suspend fun sendToken(token: String) {
        apolloService
            .mutationAddUserDeviceAndUpdateRegistrationToken(deviceInfo.toRegistrationInput(), token)
    }

    /** デバイストークンを登録 */
    suspend fun registerToken(token: String) {
        sendToken(token)
    }
}
