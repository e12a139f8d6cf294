/*
 * Supplies the point product list once through an RxJava Single.
 */
package app.billing2

import app.model.sku.PointProduct
import io.reactivex.Single

interface ProductSource {
    fun observeProducts(): Single<List<PointProduct>>
}
