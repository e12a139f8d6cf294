/*
 * Shows the unlimited-charge membership state as a small icon followed by text, and shows nothing
 * when the state is Unavailable. The public overload turns the state into a string: Active gives
 * an end-date message with effectiveUntil formatted as YMD, and Ready gives a fixed message. The
 * private overload then lays that string out next to the icon.
 */
package feature.mypage.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.view.ColorIds
import app.view.DateFormat2
import app.view.StringIds
import app.view.formatDateTime
import jp.co.jalvozo.cyvezo.feature.mypage.MembershipState
import app.theme.AppColors

/**
 * 無制限チャージチケットの状態を表示する。利用できない状態では何も表示しない。
 */
@Composable
fun DralaTecStatusLabel(
    status: MembershipState,
    modifier: Modifier = Modifier
) {
    // Returning here composes nothing, so the Unavailable branch of the when below is never
    // reached at runtime.
    if(status is MembershipState.Unavailable) return
    val text = when (status) {
        is MembershipState.Active -> stringResource(
            id = StringIds.dralaTecActive,
            formatDateTime(
                status.effectiveUntil,
                DateFormat2.YMD
            )
        )
        MembershipState.Ready -> stringResource(id = StringIds.dralaTecReady)
        MembershipState.Unavailable -> ""
    }

    // This resolves to the private overload because the first argument is a String, not a
    // MembershipState.
    DralaTecStatusLabel(text, modifier)
}

@Composable
private fun DralaTecStatusLabel(text: String, modifier: Modifier = Modifier) {
     // Neither the Icon nor the Text sets its own color, so this provider tints both with
     // AppColors.background.
     CompositionLocalProvider(
         LocalContentColor provides AppColors.background
     ) {
         Row(
             modifier = modifier,
             verticalAlignment = Alignment.CenterVertically,
             horizontalArrangement = Arrangement.spacedBy(2.dp)
         ) {
             Icon(
                 painter = painterResource(id = ColorIds.dralaTec),
                 contentDescription = null,
                 modifier = Modifier.size(16.dp)
             )
             Text(
                 text = text,
                 style = MaterialTheme.typography.bodySmall
             )
         }
     }
}
