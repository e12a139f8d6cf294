/*
 * Sealed reward hierarchy; its only subtype, EventTicket, carries one Int value.
 */
package app.mission

sealed class Reward {
    data class EventTicket(val value: Int) : Reward()
}
