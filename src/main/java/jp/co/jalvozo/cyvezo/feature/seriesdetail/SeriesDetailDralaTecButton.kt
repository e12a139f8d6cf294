/*
 * Compose wrapper that shows a DralaTecButton with the series detail label string, passing the
 * click handler and modifier through unchanged.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import view.dralatec.DralaTecButton

@Composable
internal fun SeriesDetailDralaTecButton(
        onClick: () -> Unit,
        modifier: Modifier = Modifier
) {
    DralaTecButton(
            caption = stringResource(id = SeriesDetailStringIds.dralaTecButtonLabel),
            onClick = onClick,
            modifier = modifier
    )
}
