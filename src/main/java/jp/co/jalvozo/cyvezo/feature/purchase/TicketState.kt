/*
 * Lists ticket states: purchased with an expiry time, an event ticket usable now or absent, and a
 * series ticket charging or absent; NoEventTicket and NoSeriesTicket carry no data.
 */
package jp.co.jalvozo.cyvezo.feature.purchase

import java.time.ZonedDateTime

sealed class TicketState {
  /**
   * 購入済みの状態。
   */
  data class Purchased(
    val availableUntil: ZonedDateTime,
  ) : TicketState()

  /**
   * イベントチケットで今すぐ閲覧可能な状態。
   */
  data class CanUseEventTicket(
    val hasSpecialOffers: Boolean,
    val isWatchedVideoReward: Boolean,
  ) : TicketState()

  object NoEventTicket : TicketState()

  /**
   * 連載チケットが充電されている状態。
   */
  data class ChargingSeriesTicket(
    val chargedAt: ZonedDateTime,
    val hasEventTicketLoginBonusTomorrow: Boolean,
    val isWatchedVideoReward: Boolean,
  ) : TicketState()

  object NoSeriesTicket : TicketState()
}
