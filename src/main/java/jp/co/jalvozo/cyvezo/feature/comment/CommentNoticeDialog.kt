/*
 * Shows a comment notice as a Material 3 alert dialog with a logo as its title and small body text
 * below it. The dialog keeps no visibility state, so the caller must stop composing it when
 * onDismissRequest fires.
 */
package jp.co.jalvozo.cyvezo.feature.comment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.AlertDialog

/**
 * The modifier styles only the dialog container, while the body text carries its own 24 dp
 * padding.
 */
@Composable
internal fun CommentNoticeDialog(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Tapping outside, pressing back and pressing OK all call the same callback, so there is no
    // separate confirm action.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            Button(
                onClick = onDismissRequest
            ) {
                Text(text = stringResource(R.string.ok))
            }
        },
        modifier = modifier,
        title = {
            Image(
                painter = painterResource(R.drawable.ic_dialog_logo),
                contentDescription = stringResource(R.string.dialog_logo)
            )
        },
        text = {
            Text(
                text = stringResource(R.string.comment_notice_text),
                modifier = Modifier.padding(24.dp),
                style = MaterialTheme.typography.bodySmall
            )
        }
    )
}
