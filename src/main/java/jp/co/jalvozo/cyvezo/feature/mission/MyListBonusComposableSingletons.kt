/*
 * Holds composable lambdas as object properties, so each one is created once and then reused: a
 * loading indicator, a padded title image and a button label. A private preview lambda builds
 * MylistBonusState from MissionItemOne through MissionItemThree as missions and MissionItemFour as
 * completeMission. It wraps that state in UiState as data and renders MyListBonusContent with a
 * receive-click handler that does nothing.
 */
package jp.co.jalvozo.cyvezo.feature.mission

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import theme.buttonTextStyle
import view.FullScreenLoadingIndicator
import app.view.UiState

internal object MyListBonusComposableSingletons {

    // Preview content built from sample missions.
    private val MissionListLambda_1: @Composable () -> Unit = {
        val previewMissions = listOf(
            MissionItemOne(),
            MissionItemTwo(),
            MissionItemThree(),
        )
        val previewCompleteMission = MissionItemFour()
        val previewState = UiState(
            data = MylistBonusState(
                missions = previewMissions,
                completeMission = previewCompleteMission,
            ),
        )
        MyListBonusContent(
            uiState = previewState,
            onReceiveClick = { /* no-op for preview */ },
        )
    }

    val ErrorLambda_2: @Composable (Throwable) -> Unit = {
    }

    /**
     * Takes no input and only draws FullScreenLoadingIndicator.
     */
    val ProgressLambda_3: @Composable () -> Unit = {
        FullScreenLoadingIndicator()
    }

    /**
     * Modifier order matters here: padding is applied first, fillMaxWidth then takes the full
     * width inside that padding, and wrapContentSize lets the image keep its own size, centred in
     * that width, instead of stretching.
     */
    val lambda_1: @Composable BoxScope.() -> Unit = {
        Image(
            painter = painterResource(view.R.drawable.mylist_bonus_mission_title),
            contentDescription = "マイリストを使うだけでもらえる！ボーナスミッション",
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                    vertical = 4.dp,
                )
                .fillMaxWidth()
                .wrapContentSize(),
        )
    }

    /**
     * The RowScope receiver matches the content slot of a Material3 Button, and the label style is
     * computed from the current MaterialTheme color scheme.
     */
    val lambda_2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.mylist_bonus_button_label),
            style = buttonTextStyle(
                MaterialTheme.colorScheme,
            ),
        )
    }
}
