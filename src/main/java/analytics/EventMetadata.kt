package analytics

/**
 * Metadata attached to an event: session id, timestamp and additional custom keys.
 */
internal data class EventMetadata @JvmOverloads constructor(
    val sessionId: String,
    val timestamp: Long,
    val additionalCustomKeys: Map<String, String> = emptyMap()
)
