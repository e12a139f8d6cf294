/*
 * Compose lambdas that render the premium trial start screen and its feature row with fixed
 * inputs. Three private lambdas each show PremiumTrialStartScreen with an empty or loading
 * UiState, their own remembered SnackbarHostState and retry and close handlers that do nothing.
 * The public rowLambda renders trialInfoRow, two equal-width FeatureColumns filled from
 * PremiumString resources.
 */
package jp.co.jalvozo.cyvezo.feature.premium

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.view.LoadingState
import app.view.UiState

object PremiumTrialStartComposables2 {

    /**
     * Public entry point, usable anywhere a composable content lambda is expected.
     */
    val rowLambda: @Composable () -> Unit = { trialInfoRow() }

    private val snackbarDefaultLambda: @Composable () -> Unit = { snackbarDefaultContent() }

    @Composable
    private fun snackbarDefaultContent() {
        // remember keeps the same SnackbarHostState across recompositions of this content, so a
        // snackbar shown on it is not lost when the screen recomposes.
        PremiumTrialStartScreen(
            uiState = UiState(),
            snackbarHostState = remember { SnackbarHostState() },
            onRetryClick = ::onDefaultRetry,
            onCloseClick = ::onDefaultDismiss
        )
    }

    /**
     * Retry and close do nothing, so the screen can be rendered without a view model behind it.
     */
    private fun onDefaultRetry() {}

    private fun onDefaultDismiss() {}

    private val snackbarPromoLambda: @Composable () -> Unit = { snackbarPromoContent() }

    @Composable
    private fun snackbarPromoContent() {
        PremiumTrialStartScreen(
            uiState = UiState(),
            snackbarHostState = remember { SnackbarHostState() },
            onRetryClick = ::onPromoRetry,
            onCloseClick = ::onPromoDismiss
        )
    }

    private fun onPromoRetry() {}

    private fun onPromoDismiss() {}

    private val snackbarLoadingLambda: @Composable () -> Unit = { snackbarLoadingContent() }

    @Composable
    private fun snackbarLoadingContent() {
        // Only loadingState differs from the default content, so the screen takes its loading
        // branch.
        PremiumTrialStartScreen(
            uiState = UiState(
                loadingState = LoadingState.Loading
            ),
            snackbarHostState = remember { SnackbarHostState() },
            onRetryClick = ::onLoadingRetry,
            onCloseClick = ::onLoadingDismiss
        )
    }

    private fun onLoadingRetry() {}

    private fun onLoadingDismiss() {}

    @Composable
    private fun trialInfoRow() {
        // IntrinsicSize.Min sets the row height to the tallest column's minimum intrinsic height,
        // so both columns can stretch to the same height.
        Row(
            modifier = Modifier
                .padding(horizontal = 36.dp, vertical = 16.dp)
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both columns have weight 1f, so they split the width left after padding and the gap;
            // a 360dp row leaves 288dp after 36dp on each side, then 280dp after the 8dp gap, so
            // each column is 140dp.
            FeatureColumn(
                title = stringResource(PremiumString.title1),
                feature1 = stringResource(PremiumString.bullet1Description),
                feature2 = stringResource(PremiumString.bullet2Description),
                modifier = Modifier.weight(1f)
            )
            FeatureColumn(
                title = stringResource(PremiumString.title2),
                feature1 = stringResource(PremiumString.bullet3Description),
                feature2 = stringResource(PremiumString.bullet4Description),
                modifier = Modifier.weight(1f)
            )
        }
    }
}
