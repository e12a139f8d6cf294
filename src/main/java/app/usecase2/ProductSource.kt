/*
 * Declares a stream of PointsModel values as an RxJava Observable.
 */
package app.usecase2

import app.catalog.PointsModel
import io.reactivex.Observable

interface ProductSource {
    fun observeProducts(): Observable<PointsModel>
}
