package errors

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.view.StringIds
import app.viewmodel2.BaseViewModel2.NetworkListener
import app.viewmodel2.BaseViewModel2.NetworkState
import com.google.android.material.snackbar.Snackbar

/** The message resource for a failed request, as [ErrorMessages] picks it. */
@StringRes
fun NetworkState.toErrorMessage(): Int = ErrorMessages.message(this)

/**
 * Shows the model's load error in a snackbar on the fragment's view, with a retry action that
 * reruns the load. A cleared (null) state shows nothing.
 */
fun <T> T.observeErrors(fragment: Fragment) where T : ViewModel, T : NetworkListener {
    state.observe(fragment.viewLifecycleOwner) { error ->
        if (error != null) {
            Snackbar.make(fragment.requireView(), error.toErrorMessage(), Snackbar.LENGTH_INDEFINITE)
                .setAction(StringIds.retry) { retry() }
                .show()
        }
    }
}
