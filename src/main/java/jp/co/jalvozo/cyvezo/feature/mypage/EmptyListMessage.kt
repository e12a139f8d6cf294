/*
 * Shows a string resource as centered text across the full width, inside AppTheme so MaterialTheme
 * supplies the onSurface color and bodyLarge style; the caller's modifier comes first, then full
 * width, then contentPadding.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme

@Composable
fun EmptyListMessage(
    @StringRes messageId: Int,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
) {
    AppTheme {
        // Padding follows fillMaxWidth, so it insets the text inside the full-width box instead of
        // narrowing the box.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .padding(contentPadding),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(messageId),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}
