/*
 * Reads android.os.Build: manufacturer and model joined by a space, and the OS release prefixed
 * with "Android ".
 */
package app.notification.device

import android.os.Build

object DeviceInfoProvider {
    fun buildDeviceInfo(): DeviceInfo {
        return DeviceInfo(
            modelName = "${Build.MANUFACTURER} ${Build.MODEL}",
            osName = "Android ${Build.VERSION.RELEASE}"
        )
    }
}
