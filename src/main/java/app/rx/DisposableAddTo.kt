package app.rx

import app.di.applyTo
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Keeps this subscription in the container, so clearing or disposing the container ends it.
 */
fun Disposable.addTo(container: CompositeDisposable) = applyTo(container)
