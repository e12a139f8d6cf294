/*
 * Holds one screen's load status, last data and last error, and chooses which composable to show
 * from them.
 */
package app.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable

@Stable
data class UiState<out T>(
    val loadingState: LoadingState = LoadingState.NotLoading,
    val data: T? = null,
    val error: Throwable? = null
) {
    val isLoading: Boolean get() = loadingState.isLoading
    val isRefreshing: Boolean get() = loadingState.isRefreshing

    /**
     * OnState under the names the screens use: loading, error, content.
     */
    @Composable
    fun Content(
        loading: @Composable () -> Unit,
        error: @Composable (Throwable) -> Unit,
        content: @Composable (data: T, error: Throwable?) -> Unit
    ) = OnState(loading, error, content)

    @Composable
    fun OnState(
        initialLoading: @Composable () -> Unit,
        initialError: @Composable (Throwable) -> Unit,
        loaded: @Composable (data: T, error: Throwable?) -> Unit
    ) {
        // The initial loading and error screens appear only while data is null. Once data exists,
        // loaded wins and also gets any error. With no data and no error, Refreshing or NotLoading
        // shows nothing.
        if (data == null && loadingState == LoadingState.Loading) {
            initialLoading()
        } else if (data == null && error != null) {
            initialError(error)
        } else if (data != null) {
            loaded(data, error)
        }
    }
}
