/*
 * Shares purchase results through one hot stream: postResult pushes each result, and results and
 * purchaseResult both emit it to current subscribers.
 */
package app.purchase4

import androidx.lifecycle.ViewModel
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable

/**
 * 購入完了の結果を保持するViewModel
 */
class PurchaseResultViewModel : ViewModel() {

    /**
     * A PublishSubject keeps nothing, so a result posted before anyone subscribes is lost.
     */
    private val relay = PublishSubject.create<PurchaseResult>()

    /** 購入完了の結果 */
    val results: Observable<PurchaseResult> get() = relay.hide()

    /** 購入完了の結果（results と同じ） */
    val purchaseResult: Observable<PurchaseResult> get() = results

    /** 購入完了の結果を登録 */
    fun postResult(result: PurchaseResult) {
        relay.onNext(result)
    }

}
