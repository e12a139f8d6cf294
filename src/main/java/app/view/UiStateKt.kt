/*
 * Moves a UiState flow between states by copying its current value, so each step keeps the fields
 * it does not set.
 */
package app.view

import kotlinx.coroutines.flow.MutableStateFlow

fun <T> MutableStateFlow<UiState<T>>.setSuccess(data: T) {
    value = value.copy(
        loadingState = LoadingState.NotLoading,
        data = data,
        error = null
    )
}

fun <T> MutableStateFlow<UiState<T>>.setError(error: Throwable) {
    // The old data stays, so a failed refresh still shows content along with the error.
    value = value.copy(
        loadingState = LoadingState.NotLoading,
        error = error
    )
}

fun <T> MutableStateFlow<UiState<T>>.setLoading() {
    value = value.copy(
        loadingState = LoadingState.Loading
    )
}

fun <T> MutableStateFlow<UiState<T>>.setRefreshing() {
    // Keeps both the data and the error, so content stays visible while it reloads.
    value = value.copy(
        loadingState = LoadingState.Refreshing
    )
}
