/*
 * Navigation is gated on a lifecycle owner being RESUMED, and a destination can be held until the
 * next resume. setup must be called once, while the owner is still INITIALIZED. It stores the
 * owner and navigator and registers an observer that replays any pending destination on resume and
 * drops both references on destroy.
 */
package app.viewmodel2

import androidx.annotation.CallSuper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Base implementation of ViewModel that provide a [LifecycleObserver].
 */
abstract class BaseViewModel<D> : BaseViewModel2() {

    private var lifecycleOwner: LifecycleOwner? = null
    private var navigator: Navigator2<D>? = null
    private var pendingValue: D? = null

    protected fun navigate(
        destination: D,
        keepPending: Boolean = false
    ) {
        // Main.immediate runs inline when already on the main thread, so pendingValue and the
        // lifecycle are read on the main thread.
        viewModelScope.launch(Dispatchers.Main.immediate) {
            // Each call drops any earlier pending destination, so at most the latest one is held.
            pendingValue = null
            // only navigate if the lifecycle is RESUMED
            if (lifecycleOwner?.lifecycle?.currentState == Lifecycle.State.RESUMED) {
                checkNotNull(navigator).navigateTo(destination)
            } else if (keepPending) {
                // If there is no owner yet, or it has already been destroyed, the destination is
                // still kept when requested.
                pendingValue = destination
            }
        }
    }

    protected fun <T> SafeMutableLiveData<T>.assignValue(value: T) = setSafely(value)

    @CallSuper
    open fun setup(lifecycleOwner: LifecycleOwner, navigator: Navigator2<D>) {
        if (this.lifecycleOwner != null) {
            throw IllegalStateException("Cannot ViewModel setup twice")
        }
        // The owner must still be INITIALIZED, as it is during onCreate, so the observer sees
        // every later event.
        if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.INITIALIZED) {
            throw IllegalArgumentException("BaseViewModel.setup must call in onCreate.")
        }
        this.lifecycleOwner = lifecycleOwner
        this.navigator = navigator
        lifecycleOwner.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    super.onCreate(owner)
                }

                override fun onStart(owner: LifecycleOwner) {
                    super.onStart(owner)
                }

                override fun onResume(owner: LifecycleOwner) {
                    // Replay passes keepPending false, so the held destination is tried once and
                    // then cleared.
                    pendingValue?.let { navigate(it) }
                }

                override fun onPause(owner: LifecycleOwner) {
                    super.onPause(owner)
                }

                override fun onStop(owner: LifecycleOwner) {
                    super.onStop(owner)
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    // Clearing the owner makes later navigate calls skip navigation.
                    this@BaseViewModel.lifecycleOwner = null
                    this@BaseViewModel.navigator = null
                }
            }
        )
    }
}
