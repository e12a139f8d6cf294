package errors

import app.view.NetworkErrorStrings
import app.view.StringIds
import app.viewmodel2.BaseViewModel2.NetworkState

/**
 * The message shown for a failed load: a connection message when the network failed, a general
 * one otherwise.
 */
object ErrorMessages {
    fun message(state: NetworkState): Int = when (state) {
        NetworkState.Network -> NetworkErrorStrings.connectionError
        NetworkState.Unknown -> StringIds.UnexpectedError
    }
}
