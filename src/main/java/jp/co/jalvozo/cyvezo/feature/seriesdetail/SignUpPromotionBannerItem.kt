/*
 * Wraps the sign-up promotion banner as a ComposeItem so it can be rendered through Content. Its
 * id is hashed from a constant string, so every instance shares one id.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.view.ComposeItem
import app.navigation3.fnv1aHash
import app.promotion.SignUpPromotionBanner
import app.theme.DaysTheme

/**
 * Data class equality also compares the three callback lambdas, so items built with new lambda
 * instances are unequal even when the other fields match.
 */
data class SignUpPromotionBannerItem(
    val signUpBonusPoint: Int,
    val isPromotionAppealActive: Boolean,
    val onSeeDetailButtonClick: () -> Unit,
    val onSignUpButtonClick: () -> Unit,
    val onCloseButtonClick: () -> Unit,
) : ComposeItem(id = fnv1aHash("SignUpPromotionBannerItem")) {
    @Composable
    override fun Content(position: Int) {
        DaysTheme {
            SignUpPromotionBanner(
                signUpBonusPoint = signUpBonusPoint,
                isPromotionAppealActive = isPromotionAppealActive,
                onSeeDetailButtonClick = onSeeDetailButtonClick,
                onSignUpButtonClick = onSignUpButtonClick,
                onCloseButtonClick = onCloseButtonClick,
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp),
            )
        }
    }
}
