package app.rx.adapters

import io.reactivex.Completable
import io.reactivex.disposables.Disposable

/**
 * Subscribes with named callbacks (AccountPresenter's subscription restore). An error reaches only
 * onError, so none goes to RxJavaPlugins' undeliverable handler.
 */
fun Completable.subscribeWith(
    onError: (Throwable) -> Unit = {},
    onComplete: () -> Unit = {},
): Disposable = subscribe({ onComplete() }, { onError(it) })
