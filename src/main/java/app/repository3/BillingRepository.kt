/*
 * Acknowledges or consumes a purchase given as a BillingResult2; both calls only complete or fail.
 */
package app.repository3

import app.model.purchase.BillingResult2
import io.reactivex.Completable

interface BillingRepository {
    fun acknowledgePurchase(billingResult: BillingResult2): Completable
    fun consumePurchase(billingResult: BillingResult2): Completable
}
