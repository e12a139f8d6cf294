/*
 * Turns purchase API responses into purchase results and puts them on one stream shared across the
 * process. find picks the episode or volume endpoint by product type and maps the response through
 * PurchaseStatusMapper. It then pushes each successful result to the shared subject, and
 * recordPurchase pushes outside results onto the same subject. A subscriber to observePurchases
 * gets only the results emitted after it subscribes, because the subject is a PublishSubject.
 */
package jp.co.jalvozo.cyvezo.data.repository

import app.network.api.EpisodePurchaseApi
import app.network.api.VolumePurchaseApi
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import io.reactivex.Observable
import io.reactivex.Single
import app.mapper.purchase.PurchaseStatusMapper
import product.ProductId
import product.ProductType
import product.ProductInfo as PurchaseResult
import app.repository3.PurchaseRepository

class PurchaseRepositoryImpl(
    private val episodePurchaseApi: EpisodePurchaseApi,
    private val volumePurchaseApi: VolumePurchaseApi,
) : PurchaseRepository {

    override fun find(id: ProductId): Single<PurchaseResult> {
        val call = when (id.productType) {
            ProductType.EPISODE -> episodePurchaseApi.purchaseEpisode(id.code)
            ProductType.VOLUME -> volumePurchaseApi.purchaseVolume(id.code)
        }
        // The subject gets a value only when the returned Single is subscribed and succeeds. An
        // API or mapping error goes to the caller and never reaches observers.
        return call
            .map(PurchaseStatusMapper::translate)
            .doOnSuccess(purchaseResultSubject::onNext)
    }

    override fun recordPurchase(purchaseResult: PurchaseResult) {
        purchaseResultSubject.onNext(purchaseResult)
    }

    override fun observePurchases(): Observable<PurchaseResult> {
        return purchaseResultSubject
    }

    companion object {
        // Shared by all instances so every observer sees each purchase result
        private val purchaseResultSubject: Subject<PurchaseResult> = PublishSubject.create()
    }
}
