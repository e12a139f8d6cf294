/*
 * Wraps the Material pull-refresh indicator so the campaign screen always draws it with a white
 * background and black content.
 */
package jp.co.jalvozo.cyvezo.feature.campaign

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PullRefreshIndicator(
    refreshing: Boolean,
    state: PullRefreshState,
    modifier: Modifier = Modifier,
) {
    // This resolves to the library overload, because it is the only one that takes colour
    // parameters, so the call does not recurse.
    PullRefreshIndicator(
        refreshing = refreshing,
        state = state,
        modifier = modifier,
        backgroundColor = Color.White,
        contentColor = Color.Black
    )
}
