/*
 * Saves the voucher set and streams it to observers as an Observable.
 */
package repository

import app.common.strings.Vouchers
import io.reactivex.Observable

interface VoucherRepository {
    fun observeVouchers(): Observable<Vouchers>
    fun saveVouchers(vouchers: Vouchers)
}
