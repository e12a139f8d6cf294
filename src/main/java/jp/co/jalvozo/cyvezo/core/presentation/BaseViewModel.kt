/*
 * Sends navigation requests of type D from a view model to the navigator given in setup, acting
 * only while the owner is resumed. Requests made at other times are dropped unless keepPending is
 * true; in that case the latest one is stored and replayed on the next onResume. setup must run
 * once, while the lifecycle is still INITIALIZED, and onDestroy releases both references.
 */
package jp.co.jalvozo.cyvezo.core.presentation

import androidx.annotation.CallSuper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import common.BaseViewModel2
import common.EventLiveData
import common.InformationListView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseViewModel<D : Any> : BaseViewModel2() {
    private var lifecycleOwner: LifecycleOwner? = null
    private var navigator: InformationListView<D>? = null

    // 画面が再開されたときに実行する保留中の遷移先
    private var pendingDestination: D? = null

    protected fun navigate(destination: D, keepPending: Boolean = false) {
        // Main.immediate runs the block at once when already on the main thread, so the state
        // check and the navigation happen within the caller's turn.
        viewModelScope.launch(Dispatchers.Main.immediate) {
            // Clearing first means only the most recent request can stay pending.
            pendingDestination = null
            if (lifecycleOwner?.lifecycle?.currentState == Lifecycle.State.RESUMED) {
                // navigator is set and cleared together with lifecycleOwner, so it is non-null
                // whenever the state is RESUMED.
                checkNotNull(navigator).navigate(destination)
            } else if (keepPending) {
                pendingDestination = destination
            }
        }
    }

    protected fun <T> EventLiveData<T>.assignValue(value: T) {
        send(value)
    }

    @CallSuper
    open fun setup(lifecycleOwner: LifecycleOwner, navigator: InformationListView<D>) {
        if (this.lifecycleOwner != null) {
            throw IllegalStateException("Cannot ViewModel setup twice")
        }
        if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.INITIALIZED) {
            throw IllegalArgumentException("BaseViewModel.setup must call in onCreate.")
        }

        this.lifecycleOwner = lifecycleOwner
        this.navigator = navigator

        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                // Replayed without keepPending, so a replay that cannot run is not stored again.
                pendingDestination?.let { navigate(it) }
            }

            override fun onDestroy(owner: LifecycleOwner) {
                this@BaseViewModel.lifecycleOwner = null
                this@BaseViewModel.navigator = null
            }
        })
    }
}
