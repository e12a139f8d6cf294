/*
 * Holds three Boolean ongoing flags and three nullable text labels.
 */
package app.data.model

data class SerialInfoEntity(
    val dayOfWeekLabel: String?,
    val description: String?,
    val intervalLabel: String?,
    val isNewOngoing: Boolean,
    val isOngoing: Boolean,
    val isOngoingInMagazine: Boolean
)
