/*
 * Collects errors from a flow and shows each one as a snackbar with its display message. The
 * action label is offered only when onError is supplied, and onError receives that same error only
 * when the user taps the action.
 */
package app.view.component

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import jp.co.jalvozo.cyvezo.domain.model.exception.GigaException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * エラーの Flow を Snackbar の表示に結び付ける Composable
 * onError が指定されていればアクションを表示し、押されたときに onError を呼ぶ
 */
@Composable
fun BindToErrorSnackbar(
    errorFlow: Flow<GigaException>,
    snackbarHostState: SnackbarHostState,
    onError: ((GigaException) -> Unit)? = null,
) {
    val resources = LocalContext.current.resources

    // The Unit key starts collection once while this composable stays in composition, so later
    // changes to errorFlow, snackbarHostState or onError do not restart it.
    LaunchedEffect(Unit) {
        // collectLatest cancels a still-showing snackbar's wait when a newer error arrives, so
        // only the latest error's result is acted on.
        errorFlow.collectLatest { error ->
            val displayMessage = error.toDisplayMessage(resources)
            val result = snackbarHostState.showSnackbar(
                message = displayMessage.message,
                actionLabel = if (null != onError) displayMessage.action?.actionLabel else null
            )
            // A timeout or swipe returns Dismissed, so onError fires only on an explicit tap.
            if (result == SnackbarResult.ActionPerformed) {
                onError?.invoke(error)
            }
        }
    }
}
