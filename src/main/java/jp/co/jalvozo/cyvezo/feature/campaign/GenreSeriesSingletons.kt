/*
 * Holds one shared composable lambda that shows a full-screen loading indicator.
 */
package jp.co.jalvozo.cyvezo.feature.campaign

import androidx.compose.runtime.Composable
import app.view.FullScreenLoadingIndicator

object GenreSeriesSingletons {
    val genreSeriesLambda: @Composable () -> Unit = {
        FullScreenLoadingIndicator()
    }
}
