/*
 * Classifies a ticket as absent, charging or ready, and gives each state a progress value plus
 * helper flags. fromTicket is the entry point. Only the charging state keeps the ticket, and it
 * recomputes from the current clock on every read, so its values change over time.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail

import app.purchase3.Ticket
import java.time.Duration
import java.time.ZonedDateTime

/**
 * チケット充填時間の状態を表す sealed class。
 */
sealed class RemainingTimeState {

    /** チケット自体が存在しない */
    object EmptyTicketState : RemainingTimeState() {
        /**
         * No ticket means no progress.
         */
        override val progress = 0f
    }

    /** 充填中のチケットの状態 */
    class CountdownTicket(private val ticket: Ticket) : RemainingTimeState() {

        /** チケットの充填状況をもとに進捗率を算出 */
        override val progress: Float
            get() {
                // With chargeSeconds 3600 and 900 seconds left, progress is 1 - 900/3600 = 0.75.
                val availableAt: ZonedDateTime = ticket.chargedAt.toZonedDateTime()
                // 残り時間を充填時間で割り、1から引いて進捗率に変換する
                // 残り時間が充填時間を超えると負の値になるため、
                // 0未満は0を返す
                return maxOf(0F, 1F - (Duration
                    .between(ZonedDateTime.now(), availableAt).seconds
                    .toDouble() / ticket.chargeSeconds).toFloat())
            }

        /** チケットの充填完了までの実際の残り時間（分単位） */
        fun getRemainingMinutes(): Int {
            val availableAt: ZonedDateTime = ticket.chargedAt.toZonedDateTime()
            // toMinutes truncates, so 90 seconds left gives 1, and a time already past gives zero
            // or a negative number.
            return Duration
                .between(ZonedDateTime.now(), availableAt)
                .toMinutes()
                .toInt()
        }
    }

    /** チケットが存在しかつ充填完了の状態 */
    object ReadyState : RemainingTimeState() {
        /**
         * A ready ticket is always shown as fully charged.
         */
        override val progress = 1f
    }

    /** 進捗率を外部から参照可能に */
    abstract val progress: Float

    /** チケットが存在するかどうかの判定 */
    val hasTicket: Boolean
        get() = when (this) {
            // The when is exhaustive over the three variants, so adding a variant forces an update
            // here.
            EmptyTicketState -> false
            is CountdownTicket, ReadyState -> true
        }

    /** チケット充填中の状態かどうかの判定 */
    val isCountingDown: Boolean
        get() = this is CountdownTicket

    companion object Factory {
        /**
         * Ticketの状態をもとに RemainingTimeState を生成
         */
        fun fromTicket(ticket: Ticket?): RemainingTimeState {
            return when {
                // Null is checked first, so the later branches can use the ticket directly.
                ticket == null -> EmptyTicketState
                // Readiness comes from the ticket's own isAvailableAt, not from the progress
                // calculation.
                ticket.isAvailableAt() -> ReadyState
                else -> CountdownTicket(ticket)
            }
        }
    }
}
