/*
 * Compose views for error states: ErrorMessage centers a text message in a column with optional
 * buttons under it, and FullScreenErrorMessage uses it to fill the space with the default error
 * text and a retry button that calls the caller's callback. RetryButton draws the same retry
 * button on its own.
 */
package app.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun ErrorMessage(
    message: String,
    modifier: Modifier = Modifier,
    buttons: (@Composable () -> Unit)? = null,
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier,
    ) {
        Text(
            text = message,
        )
        // The 16 dp spacer comes only with buttons, so a message-only error has no trailing gap.
        if (buttons != null) {
            Spacer(Modifier.size(16.dp))
            buttons()
        }
    }
}

@Composable
fun FullScreenErrorMessage(
    onErrorRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ErrorMessage(
        message = stringResource(R.string.error_default),
        modifier = modifier.fillMaxSize(),
    ) {
        // The button content is passed as the trailing buttons slot of ErrorMessage.
        Button(onClick = onErrorRetry) {
            Text(text = stringResource(R.string.button_retry))
        }
    }
}

@Composable
fun RetryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
    ) {
        Text(text = stringResource(R.string.button_retry))
    }
}
