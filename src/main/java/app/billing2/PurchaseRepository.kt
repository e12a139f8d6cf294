/*
 * Mixes RxJava and coroutines for purchases: acknowledging returns a Completable, vouchers stream
 * as an Observable, restoring suspends, and the nullable expiry date is read and set
 * synchronously.
 */
package app.billing2

import app.common.strings.Vouchers
import app.model.purchase.BillingResult2
import io.reactivex.Completable
import io.reactivex.Observable
import java.time.ZonedDateTime

interface PurchaseRepository {
    fun acknowledgePurchase(billingResult: BillingResult2): Completable
    fun getExpiryDate(): ZonedDateTime?
    suspend fun restorePurchases(): Vouchers
    fun setExpiryDate(expiryDate: ZonedDateTime?)
    fun observePurchases(): Observable<Vouchers>
}
