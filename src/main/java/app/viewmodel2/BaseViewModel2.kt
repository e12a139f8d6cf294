/*
 * Base ViewModel that gives subclasses two equivalent ways to write a SafeMutableLiveData through
 * setSafely, and a network-state contract for retrying.
 */
package app.viewmodel2

import androidx.annotation.CallSuper
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

abstract class BaseViewModel2 : ViewModel() {

    enum class NetworkState {
        Network, Unknown,
    }

    interface NetworkListener {

        val state: LiveData<NetworkState>

        @CallSuper
        fun retry() {
            // By default, retry only calls refresh. @CallSuper requires overrides to call this
            // implementation.
            refresh()
        }

        fun refresh()
    }

    protected fun <T : Any> updateValue(liveData: SafeMutableLiveData<T>, value: T) {
        liveData.setSafely(value)
    }

    protected fun <T : Any> SafeMutableLiveData<T>.setSafeValue(
        value: T,
    ) {
        setSafely(value)
    }
}
