/*
 * Suspends while the view model's vouchers repository restores purchases, returning the resulting
 * Vouchers.
 */
package jp.co.jalvozo.cyvezo.feature.purchase

import app.common.strings.Vouchers

class LoadVouchersContinuation(
    private val viewModel: PurchaseDialogViewModel,
) {
    suspend operator fun invoke(): Vouchers {
        return viewModel.vouchersRepository.restorePurchases()
    }
}
