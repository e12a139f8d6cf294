/*
 * Fulfils PurchaseRestorer by passing restorePurchases straight to the billing repository, with no
 * extra logic.
 */
package app.domain.usecase

import app.billing2.BillingRepository
import app.usecase2.PurchaseRestorer
import io.reactivex.Completable

class BillingConnectionImpl(
    private val billingService: BillingRepository
) : PurchaseRestorer {

    override fun restorePurchases(): Completable {
        return billingService.restorePurchases()
    }
}
