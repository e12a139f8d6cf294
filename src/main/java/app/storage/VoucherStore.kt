/*
 * Shares the latest vouchers across all VoucherStore instances through one companion
 * BehaviorSubject: saveVouchers pushes a value, and observers get the most recent one, then each
 * later save.
 */
package app.storage

import app.common.strings.Vouchers
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import repository.VoucherRepository

class VoucherStore : VoucherRepository {

    companion object {
        private val voucherSubject: Subject<Vouchers> = BehaviorSubject.create()
    }

    override fun observeVouchers(): Observable<Vouchers> = voucherSubject

    override fun saveVouchers(vouchers: Vouchers) = voucherSubject.onNext(vouchers)
}
