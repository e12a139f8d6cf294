/*
 * Holds the icon composable for the banner's inline text slot; it ignores its String parameter and
 * has no content description.
 */
package feature.account.component

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.view.IconResources

internal object SignUpBonusBannerComposables {
    val bannerContent: @Composable (String) -> Unit = {
        Image(
            painter = painterResource(IconResources.bannerIcon),
            null
        )
    }
}
