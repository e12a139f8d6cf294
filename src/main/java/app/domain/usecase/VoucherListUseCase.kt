/*
 * Implements ProductSource by observing the purchase repository and emitting only each emission's
 * points model, one per upstream emission.
 */
package app.domain.usecase

import app.billing2.PurchaseRepository
import app.catalog.PointsModel
import app.usecase2.ProductSource
import io.reactivex.Observable

class VoucherListUseCase(
    private val vouchersRepository: PurchaseRepository,
) : ProductSource {
    override fun observeProducts(): Observable<PointsModel> =
        vouchersRepository.observePurchases().map {
            it.points
        }
}
