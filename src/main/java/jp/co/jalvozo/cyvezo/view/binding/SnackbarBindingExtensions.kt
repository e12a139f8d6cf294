/*
 * Ties Material snackbars to LiveData within a fragment's view lifecycle. For view model errors,
 * each distinct non-null value opens a new snackbar whose action calls back into the view model. A
 * second observer closes the snackbar once the error clears, and a dismiss callback reports
 * timeouts and swipes back to the view model. The other helpers keep a snackbar's text and shown
 * state in step with LiveData, the shown state in both directions.
 */
package jp.co.jalvozo.cyvezo.view.binding

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.google.android.material.snackbar.Snackbar
import commonresources.CommonStrings
import appresources.AppStrings
import viewmodel.BaseViewModel2
import viewmodel.BaseViewModel2.ErrorType

internal fun <T> T.observeErrorSnackbar(
    fragment: Fragment
) where T : BaseViewModel2, T : BaseViewModel2.ErrorAwareHost {
    // distinctUntilChanged stops a repeated emission of the same error from stacking a second
    // snackbar.
    val error = Transformations.distinctUntilChanged(errorLiveData())
    val viewLifecycleOwner = fragment.viewLifecycleOwner
    error.observe(viewLifecycleOwner) { errorType ->
        if (errorType == null) return@observe
        val snackbar = Snackbar.make(
            fragment.requireView(),
            errorType.errorMessageStringRes(),
            Snackbar.LENGTH_LONG
        ).setAction(AppStrings.errorAction) { this.onErrorAction() }
        // Dismisses the snackbar once the error is cleared; stops observing after the first change.
        this.errorLiveData().observe(fragment.viewLifecycleOwner, object : Observer<ErrorType?> {
            // LiveData delivers its current value as soon as an observer is added, so the first
            // call is that replay; only the next, real change removes the observer.
            private var initialized = false
            override fun onChanged(t: ErrorType?) {
                if (t == null) {
                    snackbar.dismiss()
                }
                if (initialized) {
                    this@observeErrorSnackbar
                        .errorLiveData()
                        .removeObserver(this)
                }
                initialized = true
            }
        })
        snackbar.addCallback(
            object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    // Action, manual and consecutive dismissals are skipped, consecutive meaning a
                    // newer snackbar replaced this one, so only a timeout or a swipe counts as the
                    // user dismissing the error.
                    val disableFinished = event == DISMISS_EVENT_ACTION || event == DISMISS_EVENT_MANUAL || event == DISMISS_EVENT_CONSECUTIVE
                    if (!disableFinished) {
                        this@observeErrorSnackbar.onErrorDismissed()
                    }
                }
            }
        )
        snackbar.show()
    }
}

fun LiveData<Int>.bindSnackbarText(viewLifecycleOwner: LifecycleOwner, snackbar: Snackbar) {
    this.observe(viewLifecycleOwner) {
        snackbar.setText(it)
    }
}

fun MutableLiveData<Boolean>.bindSnackbarShown(
    viewLifecycleOwner: LifecycleOwner,
    snackbar: Snackbar
) {
    this.observe(viewLifecycleOwner) {
        // The isShown checks mean a value that already matches the snackbar's state neither shows
        // nor dismisses it a second time.
        if (it && !snackbar.isShown) {
            snackbar.show()
        } else if (!it && snackbar.isShown) {
            snackbar.dismiss()
        }
    }
    val callback = object : Snackbar.Callback() {
        override fun onShown(sb: Snackbar?) {
            val target = true
            // Writing only on a real change avoids a redundant emission back into the observer
            // above.
            if (this@bindSnackbarShown.value != target) {
                this@bindSnackbarShown.value = target
            }
        }

        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            val target = false
            if (this@bindSnackbarShown.value != target) {
                this@bindSnackbarShown.value = target
            }
        }
    }
    // The callback is added on create and removed on destroy, so it writes to this LiveData only
    // while the view lifecycle exists.
    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            snackbar.addCallback(callback)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            snackbar.removeCallback(callback)
        }
    })
}

@StringRes
fun ErrorType.errorMessageStringRes(): Int {
    // Network maps to an app string and Unknown to a shared common string; because the when has no
    // else, each new ErrorType value needs its own branch here.
    return when (this) {
        ErrorType.Network -> AppStrings.networkErrorMessage
        ErrorType.Unknown -> CommonStrings.unknownErrorMessage
    }
}
