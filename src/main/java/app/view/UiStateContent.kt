package app.view

import androidx.compose.runtime.Composable

/**
 * The name the screens call [UiState.OnState] by: loading with no data, an error with no data,
 * or the data (with any later error).
 */
@Composable
fun <T> UiState<T>.Content(
    loading: @Composable () -> Unit,
    error: @Composable (Throwable) -> Unit,
    content: @Composable (data: T, error: Throwable?) -> Unit,
) = OnState(loading, error, content)
