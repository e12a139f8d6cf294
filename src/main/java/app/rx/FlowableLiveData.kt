package app.rx

import androidx.lifecycle.LiveData
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

/**
 * A LiveData that follows this Flowable while it has active observers: it subscribes when the
 * first observer becomes active and disposes when the last one goes. Items are posted, so they
 * may come from any thread; an error ends the stream and is thrown on the main thread.
 */
fun <T> Flowable<T>.toLiveData(): LiveData<T> = FlowableLiveData(this)

private class FlowableLiveData<T>(private val source: Flowable<T>) : LiveData<T>() {
    private var subscription: Disposable? = null

    override fun onActive() {
        subscription = source.subscribe(
            { postValue(it) },
            { error -> android.os.Handler(android.os.Looper.getMainLooper()).post { throw RuntimeException(error) } },
        )
    }

    override fun onInactive() {
        subscription?.dispose()
        subscription = null
    }
}
