/*
 * Adapts the view model's purchaseViaSeriesTicket into a no-argument function value that can be
 * passed around.
 */
package jp.co.jalvozo.cyvezo.feature.purchase

class PurchaseViaSeriesTicketFunction(
    private val viewModel: PurchaseDialogViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.purchaseViaSeriesTicket()
    }
}
