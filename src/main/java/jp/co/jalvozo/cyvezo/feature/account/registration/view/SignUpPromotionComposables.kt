/*
 * Renders the sign-up promotion with sample data and supplies reusable slot lambdas for its
 * buttons and rows. PromotionScreen wraps a SignUpPromotionState in a UiState with NotLoading and
 * passes it to SignUpPromotion with empty callbacks. Each lambda takes a RowScope that it ignores,
 * so it fits row-content slots. Each lambda resolves its strings and colors through stringResource
 * and MaterialTheme when it is composed.
 */
package jp.co.jalvozo.cyvezo.feature.account.registration.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.view.IconResources
import app.view.LoadingState
import app.view.StringIds
import app.view.UiState

object SignUpPromotionComposables {

    // Renders the promotion with fixed sample data and no-op callbacks.
    @Composable
    private fun PromotionScreen() {
        // The positional values map in order to signUpBonusPoint, seriesTitle, thumbnailUriString
        // and mylisted, and the third UiState argument is null.
        val state = UiState(
            loadingState = LoadingState.NotLoading,
            value = SignUpPromotionState(
                100, "タイトル", "https://manga.example/thumbnail.jpg", true
            ),
            null
        )
        SignUpPromotion(
            state = state,
            onClick = {},
            onClickUseEmail = {},
            onLongClick = {},
            onClickToS = {},
            onClickPrivacy = {}
        )
    }

    val primaryButtonTextLambda = @Composable { _: RowScope ->
        Text(stringResource(StringIds.signUpPromotionPrimaryButton))
    }

    /**
     * The icon and the text use the same colorScheme.z color, and a 4.dp spacer keeps them apart.
     */
    val pointsRowLambda = @Composable { _: RowScope ->
        PromotionIcon(IconResources.signUpPromotionPointsIcon, MaterialTheme.colorScheme.z)
        Spacer(modifier = Modifier.width(4.dp))
        PromotionText(StringIds.signUpPromotionPoints, MaterialTheme.colorScheme.z)
    }

    val outlinedButtonTextLambda = @Composable { _: RowScope ->
        Text(stringResource(StringIds.signUpPromotionOutlinedButton))
    }

    val secondaryButtonTextLambda = @Composable { _: RowScope ->
        Text(stringResource(StringIds.signUpPromotionSecondaryButton))
    }
}
