/*
 * Shows one centered button labelled with the delete_all_history string, and tapping it simply
 * calls the caller's onClick.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

@Composable
fun DeleteAllHistoryButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // fillMaxWidth is chained onto the caller's modifier, so the box always spans the available
    // width and keeps the button centered within it.
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Button(onClick = onClick) {
            Text(text = stringResource(R.string.delete_all_history))
        }
    }
}
