package app.cyvezo.schema


import com.apollographql.apollo.api.Optional
/**
 * Every field defaults to Optional.Absent; only deviceName allows a null String.
 */
data class AddUserDeviceInput(
    val osName: Optional<String> = Optional.Absent,
    val modelName: Optional<String> = Optional.Absent,
    val deviceName: Optional<String?> = Optional.Absent
)
