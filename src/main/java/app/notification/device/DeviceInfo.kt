/*
 * Device model and OS strings sent when registering a push token.
 */
package app.notification.device

data class DeviceInfo(
    val modelName: String,
    val osName: String,
)
