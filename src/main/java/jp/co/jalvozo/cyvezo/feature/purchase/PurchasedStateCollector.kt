/*
 * Records each emitted Boolean as the purchased flag in the view model's state, then forwards the
 * same value downstream; a null state stays null.
 */
package jp.co.jalvozo.cyvezo.feature.purchase

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class PurchasedStateCollector<T>(
    private val collector: FlowCollector<T>,
    private val viewModel: PurchaseDialogViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val purchased = value as Boolean
        viewModel.mutableState.update { state ->
            state?.copy(purchased = purchased)
        }
        collector.emit(value)
    }
}
