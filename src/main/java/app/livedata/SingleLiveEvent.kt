/*
 * Delivers each value set on this LiveData at most once: setValue raises a pending flag, and each
 * registered observer is wrapped so only a call that finds the flag raised forwards the value.
 */
package app.livedata

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {
    companion object {
        private const val TAG = "SingleLiveEvent"
    }

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        super.observe(owner, { notifyIfPending(observer, it) })
    }

    @MainThread
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    private fun notifyIfPending(observer: Observer<in T>, t: T) {
        // The flag is cleared atomically, so with two observers only the one LiveData calls first
        // receives the value.
        if (pending.compareAndSet(true, false)) {
            observer.onChanged(t)
        }
    }
}
