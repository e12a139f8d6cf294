/*
 * Declares restoring purchases as a Completable that signals only completion or error.
 */
package app.usecase2

import io.reactivex.Completable

interface PurchaseRestorer {
    fun restorePurchases(): Completable
}
