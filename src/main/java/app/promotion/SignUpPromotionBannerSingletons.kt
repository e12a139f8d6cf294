package app.promotion

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.view.StringIds

/**
 * Shared composable lambdas used by the sign-up promotion banner.
 */
object SignUpPromotionBannerSingletons {

    /**
     * Close icon shown on the banner.
     */
    val CloseIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = stringResource(StringIds.close),
            modifier = Modifier.size(12.dp)
        )
    }

    /**
     * Banner with sample values and no-op callbacks.
     */
    val BannerLambda: @Composable () -> Unit = {
        SignUpPromotionBanner.banner(
            componentId = 123,
            showSignUp = true,
            onSignUpClick = {},
            onLoginClick = {},
            onDismissClick = {},
            modifier = Modifier.fillMaxWidth()
        )
    }
}
