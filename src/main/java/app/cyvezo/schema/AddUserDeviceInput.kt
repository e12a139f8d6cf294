package app.cyvezo.schema

import r1.p0_2

/**
 * Every field defaults to p0_2.a_2; only deviceName allows a null String.
 */
data class AddUserDeviceInput(
    val osName: p0_2<String> = p0_2.a_2,
    val modelName: p0_2<String> = p0_2.a_2,
    val deviceName: p0_2<String?> = p0_2.a_2
)
