/*
 * Turns each Vouchers value into a PurchaseAvailability by comparing owned points with the view
 * model's required points, then emits it downstream.
 */
package jp.co.jalvozo.cyvezo.feature.purchase

import kotlinx.coroutines.flow.FlowCollector
import app.common.strings.Vouchers

class TicketStateCollector<T>(
    private val collector: FlowCollector<T>,
    private val viewModel: PurchaseDialogViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val vouchers = value as Vouchers
        val ownedTicket = vouchers.points.value
        val userPointAmount = viewModel.userPointInfo.requiredPoints
        val info = when {
            // Disabled point info or a missing required amount is checked before any comparison.
            !viewModel.userPointInfo.isEnabled || userPointAmount == null -> {
                PurchaseAvailability.Unavailable
            }
            ownedTicket >= userPointAmount -> {
                PurchaseAvailability.CanPurchase(ownedTicket, userPointAmount)
            }
            else -> {
                // The amount is negative: 30 owned against 50 required gives -20.
                PurchaseAvailability.CannotPurchase(ownedTicket - userPointAmount)
            }
        }
        collector.emit(info as T)
    }
}
