/*
 * Forwards each upstream value downstream as its tickets field; a value that is not Vouchers
 * throws at the cast.
 */
package jp.co.jalvozo.cyvezo.feature.purchase

import kotlinx.coroutines.flow.FlowCollector
import app.common.strings.Vouchers

class ProductFlowCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val tickets = value as Vouchers
        collector.emit(tickets.tickets as T)
    }
}
