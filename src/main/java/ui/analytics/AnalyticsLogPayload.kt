/*
 * Serializable record of one logged event or screen, with its kind, name and string parameters.
 */
package ui.analytics

import kotlinx.serialization.Serializable

@Serializable
data class AnalyticsLogPayload(
    val type: String,
    val name: String,
    val params: Map<String, String> = emptyMap()
)
