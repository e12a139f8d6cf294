/*
 * Adapts a BillingRepository to Releasable, so that releasing it disconnects the billing service.
 */
package app.domain.usecase

import app.billing2.BillingRepository
import app.usecase2.Releasable

internal class BillingServiceWrapper(
    private val billingService: BillingRepository
) : Releasable {

    override fun release() {
        billingService.disconnect()
    }
}
