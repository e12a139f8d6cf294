/*
 * Enumerates five notification filter choices, and the entries carry no values.
 */
package app.analytics.event

enum class NotificationFilter {
    All,
    FreeUpdate,
    PaidUpdate,
    ChargeComplete,
    NewVolumeReleased,
}
